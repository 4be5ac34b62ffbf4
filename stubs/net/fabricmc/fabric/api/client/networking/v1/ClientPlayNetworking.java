// Stand-in for Fabric API's ClientPlayNetworking, over a single-player game's loopback, not served here.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    /** The server player of the connection, set by the host when the player joins. */
    public static class_3222 serverPlayer;

    public static void send(class_8710 payload) {
        ServerPlayNetworking.receive(PayloadTypeRegistry.playC2S().transmit(payload), serverPlayer);
    }
}
