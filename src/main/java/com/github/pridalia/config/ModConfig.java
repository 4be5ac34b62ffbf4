/*
 * Keeps two harvesting switches, one for apricorns and one for berries, in public static fields
 * backed by a TOML file in the Fabric config directory. load must run before save or either
 * setter, because those use the config object that load builds. load reads both keys, falling back
 * to false, and writes the file only when it did not exist before. Each setter updates its field
 * and then calls save, which rewrites both keys with their comments.
 */
package com.github.pridalia.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("ftbultimine-cobblemon-compat.toml");

    private static CommentedFileConfig config;

    public static boolean STRICT_APRICORN_MODE = false;
    public static boolean STRICT_BERRY_MODE = false;

    public static void load() {
        // Checked before the config is built and loaded, so it reflects whether the file was on
        // disk at start.
        boolean isNewConfig = !Files.exists(CONFIG_PATH);

        config = CommentedFileConfig.builder(CONFIG_PATH)
                .sync()
                .preserveInsertionOrder()
                .writingMode(WritingMode.REPLACE)
                .build();

        config.load();

        // Load values
        STRICT_APRICORN_MODE = config.getOrElse("general.strictApricornMode", false);
        STRICT_BERRY_MODE = config.getOrElse("general.strictBerryMode", false);

        // Save defaults on first load
        if (isNewConfig) {
            save();
        }
    }

    public static void save() {
        // save always writes both current field values, so changing one mode also rewrites the
        // other unchanged.
        config.set("general.strictApricornMode", STRICT_APRICORN_MODE);
        config.setComment("general.strictApricornMode",
                "If true, only harvest apricorns of the same color when ultimining. " +
                        "If false, harvest all apricorn colors together.");

        config.set("general.strictBerryMode", STRICT_BERRY_MODE);
        config.setComment("general.strictBerryMode",
                "If true, only harvest berries of the same type when ultimining. " +
                        "If false, harvest all berry types together.");

        // WritingMode.REPLACE writes the whole config in place of the old file contents.
        config.save();
    }

    public static void setStrictApricornMode(boolean value) {
        STRICT_APRICORN_MODE = value;
        save();
    }

    public static void setStrictBerryMode(boolean value) {
        STRICT_BERRY_MODE = value;
        save();
    }
}
