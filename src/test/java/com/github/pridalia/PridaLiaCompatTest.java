package com.github.pridalia;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.block.ApricornBlock;
import com.cobblemon.mod.common.block.BerryBlock;
import com.cobblemon.mod.common.block.entity.BerryBlockEntity;
import com.github.pridalia.client.PridaLiaCompatClient;
import com.github.pridalia.config.ModConfig;
import com.github.pridalia.network.NetworkHandler;
import com.github.pridalia.network.packet.ToggleBerryModePacket;
import com.mojang.brigadier.CommandDispatcher;

import dev.ftb.mods.ftbultimine.api.crop.CropLikeHandler;
import dev.ftb.mods.ftbultimine.api.crop.RegisterCropLikeEvent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PridaLiaCompatTest {
    /**
     * Relative to the working directory, the same folder the FabricLoader stub hands out as its
     * config directory.
     */
    static final Path FILE = Path.of("config/ftbultimine-cobblemon-compat.toml");
    static final List<CropLikeHandler> HANDLERS = new ArrayList<>();
    /**
     * Filled by start() when the command callback is replayed, with null registry access and
     * environment.
     */
    static final CommandDispatcher<class_2168> COMMANDS = new CommandDispatcher<>();
    static final MinecraftServer SERVER = new MinecraftServer();
    static final class_3218 WORLD = new class_3218();
    static final List<String> SHOWN = new ArrayList<>();
    /**
     * The player that receives client payloads through the loopback, and the one the key test puts
     * on the client.
     */
    static final class_3222 PLAYER = new class_3222(SERVER, WORLD) {
        @Override
        public void method_7353(class_2561 message, boolean overlay) {
            // Records each message as its overlay flag, a space and its text, so an action-bar
            // message reads "true ..." in SHOWN.
            SHOWN.add(overlay + " " + message);
        }
    };
    /**
     * The key test sets its field_1724 to null or PLAYER to control whether a press can show
     * anything.
     */
    static final class_310 CLIENT = new class_310();
    static CropLikeHandler handler;
    /**
     * An instance field, so JUnit gives every test an empty list; items::add serves as the harvest
     * collector.
     */
    final List<class_1799> items = new ArrayList<>();

    @BeforeAll
    static void start() {
        // Both initializers must run before the events are invoked, because invoke only reaches
        // listeners registered so far.
        new PridaLiaCompat().onInitialize();
        new PridaLiaCompatClient().onInitializeClient();
        // HANDLERS::add fits the single-method Dispatcher, so every handler the mod registers is
        // appended in order.
        RegisterCropLikeEvent.REGISTER.invoke(listener -> listener.register(HANDLERS::add));
        CommandRegistrationCallback.EVENT.invoke(listener -> listener.register(COMMANDS, null, null));
        ClientPlayNetworking.serverPlayer = PLAYER;
        // Throws if the mod registered no handler, which fails every test at startup.
        handler = HANDLERS.get(0);
    }

    @BeforeEach
    void relaxed() {
        // Both setters run before each test so no test sees a strict mode left over from another.
        ModConfig.setStrictApricornMode(false);
        ModConfig.setStrictBerryMode(false);
    }

    /**
     * Unknown or incomplete commands throw from the dispatcher rather than returning an empty
     * list.
     */
    static List<String> run(String command) throws Exception {
        List<String> answers = new ArrayList<>();
        COMMANDS.execute(command, new class_2168() {
            @Override
            public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
                // Keeps the text of each feedback line in the order sent; the broadcast flag is
                // ignored.
                answers.add(feedback.get().toString());
            }
        });
        return answers;
    }

    static void press(String key) {
        KeyBindingHelper.KEYS.get("key.ftbultimine-cobblemon-compat." + key).press();
        // The client tick lets the mod's end-tick listener read the pressed key; the server tick
        // then runs any work a resulting payload queued.
        ClientTickEvents.END_CLIENT_TICK.invoke(listener -> listener.onEndTick(CLIENT));
        SERVER.tick();
    }

    static class_2680 apricorn(String colour, int age) {
        // Apricorns are ripe at age 3: the stub drops fruit only then, and age 2 is rejected
        // below.
        return ApricornBlock.of(colour).method_9564().method_11657(class_2741.field_12497, age);
    }

    static class_2680 berry(String type, int age) {
        // Berry age runs 0 to 5, and 5 is the stub's fruiting age.
        return BerryBlock.of(type).method_9564().method_11657(BerryBlock.AGE, age);
    }

    @Test
    void startRegistersTheCropHandlerAndCommand() throws Exception {
        assertEquals(List.of(CobblemonCropLikeHandler.INSTANCE), HANDLERS);
        // Three feedback lines: a header and one per mode, as the status test spells out.
        assertEquals(3, run("pridalia status").size());
    }

    @Test
    void configIsWrittenWithDefaultsReadBackAndSaved() throws Exception {
        // Files.delete throws if the file is absent, so this relies on startup having written it;
        // load then recreates it with defaults and comments.
        Files.delete(FILE);
        ModConfig.load();
        String text = Files.readString(FILE);
        assertTrue(text.contains("#If true, only harvest apricorns") && text.contains("strictBerryMode = false"), text);
        // Editing the text and loading again shows the value is read back from the file, not kept
        // from before.
        Files.writeString(FILE, text.replace("strictApricornMode = false", "strictApricornMode = true"));
        ModConfig.load();
        assertTrue(ModConfig.STRICT_APRICORN_MODE);
        ModConfig.setStrictBerryMode(true);
        // The setter saves at once; no explicit save call is made.
        assertTrue(Files.readString(FILE).contains("strictBerryMode = true"));
    }

    @Test
    void ripeApricornDropsAndResetsToAgeZero() {
        class_2338 pos = new class_2338(0, 0, 0);
        // The state must be in the world first, since harvesting writes the reset age back there.
        WORLD.method_8652(pos, apricorn("red", 3), 3);
        assertTrue(handler.isApplicable(WORLD, pos, apricorn("red", 3)) && handler.doHarvesting(PLAYER, pos, apricorn("red", 3), items::add));
        // Exactly one red apricorn, what the stub's drops gives at age 3.
        assertEquals(List.of(new class_1799("cobblemon:red_apricorn", 1)), items);
        assertEquals(0, WORLD.method_8320(pos).method_11654(class_2741.field_12497));
    }

    @Test
    void strictChainsOneKindRelaxedTheFamilyNeverAcross() {
        // Ages differ on purpose: red at 3 against blue at 0 shows equivalence ignores ripeness.
        class_2680 red = apricorn("red", 3), blue = apricorn("blue", 0), oran = berry("oran", 5), pecha = berry("pecha", 0);
        // Relaxed mode treats all apricorns as one family and all berries as another.
        assertTrue(handler.isEquivalent(red, blue) && handler.isEquivalent(oran, pecha));
        // Apricorns and berries never match, in either argument order.
        assertFalse(handler.isEquivalent(red, oran) || handler.isEquivalent(oran, red));
        ModConfig.setStrictApricornMode(true);
        assertFalse(handler.isEquivalent(red, blue));
        // Strict apricorn mode narrows to the same colour at any age and leaves berries relaxed.
        assertTrue(handler.isEquivalent(red, apricorn("red", 0)) && handler.isEquivalent(oran, pecha));
        ModConfig.setStrictBerryMode(true);
        assertFalse(handler.isEquivalent(oran, pecha));
        assertTrue(handler.isEquivalent(oran, berry("oran", 0)));
    }

    @Test
    void apricornCommandSetsSavesAndAnswers() throws Exception {
        assertEquals(List.of("Apricorn chaining set to strict"), run("pridalia apricorn strict"));
        assertTrue(ModConfig.STRICT_APRICORN_MODE);
        // The command saves the new mode to the file as well as setting the static flag.
        assertTrue(Files.readString(FILE).contains("strictApricornMode = true"));
        assertEquals(List.of("Apricorn chaining set to relaxed"), run("pridalia apricorn relaxed"));
        assertFalse(ModConfig.STRICT_APRICORN_MODE);
    }

    @Test
    void berryToggleFlipsSavesAndTwiceRestores() throws Exception {
        assertEquals(List.of("Berry chaining set to strict"), run("pridalia berry toggle"));
        assertTrue(Files.readString(FILE).contains("strictBerryMode = true"));
        // A second toggle flips back, so two toggles restore the starting relaxed mode.
        assertEquals(List.of("Berry chaining set to relaxed"), run("pridalia berry toggle"));
        assertFalse(ModConfig.STRICT_BERRY_MODE);
    }

    @Test
    void statusAnswersHeaderThenBothModes() throws Exception {
        ModConfig.setStrictBerryMode(true);
        // Order is header, apricorns, berries.
        assertEquals(List.of("Chaining modes:", "Apricorns: relaxed", "Berries: strict"), run("pridalia status"));
    }

    @Test
    void keyPressFlipsTheModeAndShowsItOnTheActionBarOnlyWithAPlayer() {
        CLIENT.field_1724 = null;
        // With no client player the press changes nothing: the mode stays relaxed and no message
        // is recorded.
        press("toggle_apricorn");
        assertFalse(ModConfig.STRICT_APRICORN_MODE);
        CLIENT.field_1724 = PLAYER;
        press("toggle_apricorn");
        assertTrue(ModConfig.STRICT_APRICORN_MODE);
        // One entry, shown on the action bar (overlay true), from the second press only.
        assertEquals(List.of("true Apricorn chaining: strict"), SHOWN);
    }

    @Test
    void togglePayloadSetsTheServerModeOnTheServerTick() {
        NetworkHandler.sendToServer(new ToggleBerryModePacket(true));
        // The payload has reached the server receiver, yet the mode is unchanged until the server
        // ticks.
        assertFalse(ModConfig.STRICT_BERRY_MODE);
        SERVER.tick();
        assertTrue(ModConfig.STRICT_BERRY_MODE);
    }

    @Test
    void unripeAgelessAndOtherBlocksAreNotHarvested() {
        class_2338 pos = new class_2338(2, 0, 0);
        class_2680 stone = new class_2248("minecraft:stone").method_9564();
        // One short of ripe for each kind: apricorn age 2 and berry age 4.
        assertFalse(handler.isApplicable(WORLD, pos, apricorn("red", 2)));
        assertFalse(handler.isApplicable(WORLD, pos, berry("oran", 4)));
        // States built with an empty property map have no age at all and are rejected too.
        assertFalse(handler.isApplicable(WORLD, pos, new class_2680(ApricornBlock.of("red"), Map.of())));
        assertFalse(handler.isApplicable(WORLD, pos, new class_2680(BerryBlock.of("oran"), Map.of())));
        assertFalse(handler.isApplicable(WORLD, pos, stone));
        assertFalse(handler.doHarvesting(PLAYER, pos, stone, items::add));
    }

    @Test
    void ripeBerryIsHarvestedThroughItsBlockEntityOnly() {
        class_2338 pos = new class_2338(3, 0, 0);
        WORLD.method_8652(pos, berry("oran", 5), 3);
        // With no block entity at the position, harvesting gives false.
        assertFalse(handler.doHarvesting(PLAYER, pos, berry("oran", 5), items::add));
        WORLD.setBlockEntity(pos, new BerryBlockEntity(List.of()));
        // A block entity holding no berries also gives false.
        assertFalse(handler.doHarvesting(PLAYER, pos, berry("oran", 5), items::add));
        WORLD.setBlockEntity(pos, new BerryBlockEntity(List.of(new class_1799("cobblemon:oran_berry", 3))));
        assertTrue(handler.isApplicable(WORLD, pos, berry("oran", 5)) && handler.doHarvesting(PLAYER, pos, berry("oran", 5), items::add));
        // All three berries come from the block entity; nothing comes from block drops.
        assertEquals(List.of(new class_1799("cobblemon:oran_berry", 3)), items);
    }
}
