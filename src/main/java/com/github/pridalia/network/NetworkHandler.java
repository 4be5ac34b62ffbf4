/*
 * Registers both toggle payloads as client-to-server types with their codecs, plus a server
 * receiver for each. register must run before either payload is sent or received. A receiver does
 * no work itself: it queues packet.handle through the sending player's field_13995, and handle
 * then writes the mode into ModConfig.
 */
package com.github.pridalia.network;

import com.github.pridalia.network.packet.ToggleApricornModePacket;
import com.github.pridalia.network.packet.ToggleBerryModePacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

public class NetworkHandler {
    /**
     * Same namespace and path as ToggleApricornModePacket.TYPE; TOGGLE_BERRY_ID likewise matches
     * ToggleBerryModePacket.TYPE.
     */
    public static final class_2960 TOGGLE_APRICORN_ID = class_2960.method_60655("ftbultimine-cobblemon-compat", "toggle_apricorn");
    public static final class_2960 TOGGLE_BERRY_ID = class_2960.method_60655("ftbultimine-cobblemon-compat", "toggle_berry");

    public static void register() {
        // Pairing each TYPE with its CODEC is what lets an incoming payload of that type be
        // decoded.
        PayloadTypeRegistry.playC2S().register(ToggleApricornModePacket.TYPE, ToggleApricornModePacket.CODEC);
        PayloadTypeRegistry.playC2S().register(ToggleBerryModePacket.TYPE, ToggleBerryModePacket.CODEC);

        // Handle on the server thread
        ServerPlayNetworking.registerGlobalReceiver(ToggleApricornModePacket.TYPE, (packet, context) -> {
            // The lambda only schedules the call, so the config change and file save happen later,
            // when execute runs the task.
            context.player().field_13995.execute(() -> packet.handle(context));
        });

        ServerPlayNetworking.registerGlobalReceiver(ToggleBerryModePacket.TYPE, (packet, context) -> {
            context.player().field_13995.execute(() -> packet.handle(context));
        });
    }

    /**
     * Both overloads pass the packet straight to ClientPlayNetworking.send.
     */
    public static void sendToServer(ToggleApricornModePacket packet) {
        ClientPlayNetworking.send(packet);
    }

    public static void sendToServer(ToggleBerryModePacket packet) {
        ClientPlayNetworking.send(packet);
    }
}
