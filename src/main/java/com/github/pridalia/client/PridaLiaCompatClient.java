/*
 * Client side: registers two key bindings with no default key. At the end of each client tick, a
 * pressed key flips its strict flag in ModConfig locally, sends the new value to the server in a
 * packet and shows the player a short message. Each key is checked once per tick, so each toggles
 * at most once per tick.
 */
package com.github.pridalia.client;

import com.github.pridalia.config.ModConfig;
import com.github.pridalia.network.NetworkHandler;
import com.github.pridalia.network.packet.ToggleApricornModePacket;
import com.github.pridalia.network.packet.ToggleBerryModePacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public class PridaLiaCompatClient implements ClientModInitializer {
    private static class_304 toggleApricornKey;
    private static class_304 toggleBerryKey;

    @Override
    public void onInitializeClient() {
        toggleApricornKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.ftbultimine-cobblemon-compat.toggle_apricorn",
            GLFW.GLFW_KEY_UNKNOWN,
            "key.categories.ftbultimine-cobblemon-compat"
        ));

        toggleBerryKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.ftbultimine-cobblemon-compat.toggle_berry",
            GLFW.GLFW_KEY_UNKNOWN,
            "key.categories.ftbultimine-cobblemon-compat"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The player null check protects sendToggleMessage, which dereferences the player. The
            // new mode is computed once so the local config, the packet and the message agree: for
            // example, strict true becomes false in all three.
            if (toggleApricornKey.method_1436() && client.field_1724 != null) {
                boolean newMode = !ModConfig.STRICT_APRICORN_MODE;
                ModConfig.setStrictApricornMode(newMode);

                NetworkHandler.sendToServer(new ToggleApricornModePacket(newMode));

                sendToggleMessage(client, "apricorn", newMode);
            }

            if (toggleBerryKey.method_1436() && client.field_1724 != null) {
                boolean newMode = !ModConfig.STRICT_BERRY_MODE;
                ModConfig.setStrictBerryMode(newMode);

                NetworkHandler.sendToServer(new ToggleBerryModePacket(newMode));

                sendToggleMessage(client, "berry", newMode);
            }
        });
    }

    private void sendToggleMessage(class_310 client, String type, boolean strictMode) {
        // Example: type berry with strictMode true yields the strict message, with the berry name
        // key as its argument.
        String translationKey = strictMode
            ? "message.ftbultimine-cobblemon-compat.strict"
            : "message.ftbultimine-cobblemon-compat.relaxed";

        class_2561 message = class_2561.method_43469(translationKey,
            class_2561.method_43471("message.ftbultimine-cobblemon-compat." + type));

        // The true argument shows the message over the hotbar instead of in chat.
        client.field_1724.method_7353(message, true);
    }
}
