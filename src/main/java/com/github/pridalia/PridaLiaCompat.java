/*
 * Common entry point. It loads ModConfig first, so the strict flags hold their loaded values
 * before any handler or command reads them. It then registers networking, adds the Cobblemon
 * handler when FTB Ultimine fires its crop-like registration event, and adds the /pridalia
 * commands through the command registration callback.
 */
package com.github.pridalia;

import com.github.pridalia.command.ModCommands;
import com.github.pridalia.config.ModConfig;
import com.github.pridalia.network.NetworkHandler;

import dev.ftb.mods.ftbultimine.api.crop.RegisterCropLikeEvent;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PridaLiaCompat implements ModInitializer {
    public static final String MOD_ID = "ftbultimine-cobblemon-compat";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing FTB Ultimine Cobblemon Compat");

        ModConfig.load();

        NetworkHandler.register();

        // The handler is added inside the event callback, so it joins FTB Ultimine only when that
        // event is raised.
        RegisterCropLikeEvent.REGISTER.register(dispatcher -> {
            dispatcher.registerHandler(CobblemonCropLikeHandler.INSTANCE);
            LOGGER.info("Registered Cobblemon crop harvest handler");
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            ModCommands.register(dispatcher);
        });
    }
}
