// Stand-in for Fabric API's KeyBindingHelper, not served here.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    /** The registered key bindings by translation key, where the host finds them. */
    public static final Map<String, class_304> KEYS = new HashMap<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        KEYS.put(keyBinding.translationKey, keyBinding);
        return keyBinding;
    }
}
