/*
 * Carries one boolean, the requested berry strict mode, from client to server, where handle stores
 * it through ModConfig.setStrictBerryMode, which also saves the file.
 */
package com.github.pridalia.network.packet;

import com.github.pridalia.config.ModConfig;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ToggleBerryModePacket(boolean strictMode) implements class_8710 {
    public static final class_8710.class_9154<ToggleBerryModePacket> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("ftbultimine-cobblemon-compat", "toggle_berry"));

    /**
     * The encoder writes strictMode and the decoder reads a single boolean, so both sides must
     * keep this one-field layout.
     */
    public static final class_9139<class_2540, ToggleBerryModePacket> CODEC = class_9139.method_56437(
            (buf, value) -> buf.method_52964(value.strictMode),
            buf -> new ToggleBerryModePacket(buf.readBoolean())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public void handle(ServerPlayNetworking.Context context) {
        // The context is not used; the value comes only from the packet.
        ModConfig.setStrictBerryMode(strictMode);
    }
}
