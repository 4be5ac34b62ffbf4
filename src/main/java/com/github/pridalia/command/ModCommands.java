/*
 * Registers the /pridalia command tree on the dispatcher passed in from the common initializer.
 * Each leaf either writes a strict flag through ModConfig's setters or reads the flags, then
 * reports back to the command source with translation keys. These are the same static flags
 * CobblemonCropLikeHandler reads in isEquivalent, so a change affects the next chain comparison.
 */
package com.github.pridalia.command;

import com.github.pridalia.config.ModConfig;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * Builds /pridalia with apricorn and berry branches, each offering strict, relaxed and
 * toggle, plus a status subcommand. No permission requirement is attached anywhere in this tree.
 */
public class ModCommands {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("pridalia")
            .then(class_2170.method_9247("apricorn")
                .then(class_2170.method_9247("strict")
                    .executes(context -> {
                        // Strict limits apricorn chains to blocks identical to the original block.
                        ModConfig.setStrictApricornMode(true);
                        // The supplier defers building the text, and false keeps the feedback from
                        // being broadcast to operators.
                        context.getSource().method_9226(
                            () -> class_2561.method_43471("commands.ftbultimine-cobblemon-compat.apricorn.strict"),
                            false
                        );
                        // Every leaf returns SINGLE_SUCCESS, which is 1; no branch reports
                        // failure.
                        return Command.SINGLE_SUCCESS;
                    })
                )
                .then(class_2170.method_9247("relaxed")
                    .executes(context -> {
                        // Relaxed lets any two apricorn blocks chain together.
                        ModConfig.setStrictApricornMode(false);
                        context.getSource().method_9226(
                            () -> class_2561.method_43471("commands.ftbultimine-cobblemon-compat.apricorn.relaxed"),
                            false
                        );
                        return Command.SINGLE_SUCCESS;
                    })
                )
                .then(class_2170.method_9247("toggle")
                    .executes(context -> {
                        // Reads the current flag and writes its negation: if STRICT_APRICORN_MODE
                        // is true, newMode is false and the relaxed key is reported.
                        boolean newMode = !ModConfig.STRICT_APRICORN_MODE;
                        ModConfig.setStrictApricornMode(newMode);
                        // The key goes into a local variable because the feedback lambda can
                        // capture only effectively final values.
                        String modeKey = newMode ? "commands.ftbultimine-cobblemon-compat.apricorn.strict"
                                                  : "commands.ftbultimine-cobblemon-compat.apricorn.relaxed";
                        context.getSource().method_9226(
                            () -> class_2561.method_43471(modeKey),
                            false
                        );
                        return Command.SINGLE_SUCCESS;
                    })
                )
            )
            .then(class_2170.method_9247("berry")
                .then(class_2170.method_9247("strict")
                    .executes(context -> {
                        // Strict lets berries chain only with the identical block.
                        ModConfig.setStrictBerryMode(true);
                        context.getSource().method_9226(
                            () -> class_2561.method_43471("commands.ftbultimine-cobblemon-compat.berry.strict"),
                            false
                        );
                        return Command.SINGLE_SUCCESS;
                    })
                )
                .then(class_2170.method_9247("relaxed")
                    .executes(context -> {
                        // Relaxed lets any berry chain with any berry.
                        ModConfig.setStrictBerryMode(false);
                        context.getSource().method_9226(
                            () -> class_2561.method_43471("commands.ftbultimine-cobblemon-compat.berry.relaxed"),
                            false
                        );
                        return Command.SINGLE_SUCCESS;
                    })
                )
                .then(class_2170.method_9247("toggle")
                    .executes(context -> {
                        // Same read-then-negate as the apricorn toggle, so two toggles in a row
                        // restore the starting berry mode.
                        boolean newMode = !ModConfig.STRICT_BERRY_MODE;
                        ModConfig.setStrictBerryMode(newMode);
                        String modeKey = newMode ? "commands.ftbultimine-cobblemon-compat.berry.strict"
                                                  : "commands.ftbultimine-cobblemon-compat.berry.relaxed";
                        context.getSource().method_9226(
                            () -> class_2561.method_43471(modeKey),
                            false
                        );
                        return Command.SINGLE_SUCCESS;
                    })
                )
            )
            .then(class_2170.method_9247("status")
                .executes(context -> {
                    // Both lines reuse the same status.strict and status.relaxed keys, each passed
                    // as the argument of its own line's key.
                    String apricornModeKey = ModConfig.STRICT_APRICORN_MODE ? "commands.ftbultimine-cobblemon-compat.status.strict"
                                                          : "commands.ftbultimine-cobblemon-compat.status.relaxed";
                    String berryModeKey = ModConfig.STRICT_BERRY_MODE ? "commands.ftbultimine-cobblemon-compat.status.strict"
                                                      : "commands.ftbultimine-cobblemon-compat.status.relaxed";

                    // Sends three separate feedback lines in a fixed order: header, apricorn,
                    // berry.
                    context.getSource().method_9226(
                        () -> class_2561.method_43471("commands.ftbultimine-cobblemon-compat.status.header"),
                        false
                    );
                    context.getSource().method_9226(
                        () -> class_2561.method_43469("commands.ftbultimine-cobblemon-compat.status.apricorn",
                            class_2561.method_43471(apricornModeKey)),
                        false
                    );
                    context.getSource().method_9226(
                        () -> class_2561.method_43469("commands.ftbultimine-cobblemon-compat.status.berry",
                            class_2561.method_43471(berryModeKey)),
                        false
                    );
                    // Status only reads the flags and changes nothing.
                    return Command.SINGLE_SUCCESS;
                })
            )
        );
    }
}
