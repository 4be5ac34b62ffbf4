// Stand-in for Minecraft's Text, resolved from the en_us.json files on the classpath, not served here.
package net.minecraft;

import com.electronwill.nightconfig.json.JsonFormat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    private static final Map<String, Map<String, Object>> LANGUAGES = new HashMap<>();

    private final String key;
    private final Object[] args;

    private class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    /** The English text: the key looked up in the language file of each namespace that the key names. */
    @Override
    public String toString() {
        for (String namespace : key.split("\\.")) {
            Object text = LANGUAGES.computeIfAbsent(namespace, class_2561::load).get(key);
            if (text != null) {
                return String.format(text.toString(), args);
            }
        }
        return key;
    }

    private static Map<String, Object> load(String namespace) {
        InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return Map.of();
        }
        return JsonFormat.minimalInstance().createParser()
                .parse(new InputStreamReader(in, StandardCharsets.UTF_8)).valueMap();
    }
}
