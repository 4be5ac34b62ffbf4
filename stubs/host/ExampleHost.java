// Example host, not part of the mod: plays a single-player game with Fabric, Cobblemon and FTB Ultimine,
// loads the mod from fabric.mod.json and runs one typed action a line from standard input.
package host;

import com.cobblemon.mod.common.block.ApricornBlock;
import com.cobblemon.mod.common.block.BerryBlock;
import com.cobblemon.mod.common.block.entity.BerryBlockEntity;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.json.JsonFormat;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.ftb.mods.ftbultimine.api.crop.CropLikeHandler;
import dev.ftb.mods.ftbultimine.api.crop.RegisterCropLikeEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class ExampleHost {
    public static void main(String[] args) throws Exception {
        Config entrypoints = JsonFormat.minimalInstance().createParser()
                .parse(ExampleHost.class.getResourceAsStream("/fabric.mod.json")).get("entrypoints");
        for (String name : entrypoints.<List<String>>get("main")) {
            ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (String name : entrypoints.<List<String>>get("client")) {
            ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
        }

        List<CropLikeHandler> handlers = new ArrayList<>();
        RegisterCropLikeEvent.REGISTER.invoke(listener -> listener.register(handlers::add));
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoke(listener -> listener.register(dispatcher, null, null));

        class_3218 world = new class_3218();
        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222(server, world);
        class_310 client = new class_310();
        client.field_1724 = new class_1657(world);
        ClientPlayNetworking.serverPlayer = player;

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] word = line.split("\\s+");
            class_304 key = KeyBindingHelper.KEYS.get("key.ftbultimine-cobblemon-compat." + word[word.length - 1]);
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), new class_2168());
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            } else if (word[0].equals("key") && key != null) {
                key.press();
                ClientTickEvents.END_CLIENT_TICK.invoke(listener -> listener.onEndTick(client));
                server.tick();
            } else if (word[0].equals("place") && word.length == 7) {
                class_2338 pos = position(word);
                boolean apricorn = word[4].equals("apricorn");
                class_2248 block = apricorn ? ApricornBlock.of(word[5]) : BerryBlock.of(word[5]);
                int age = Integer.parseInt(word[6]);
                world.method_8652(pos, block.method_9564().method_11657(apricorn ? class_2741.field_12497 : BerryBlock.AGE, age), 3);
                if (!apricorn) {
                    world.setBlockEntity(pos, new BerryBlockEntity(List.of(new class_1799("cobblemon:" + word[5] + "_berry", 3))));
                }
            } else if (word[0].equals("ultimine") && word.length == 4) {
                ultimine(handlers, player, position(word));
            } else {
                System.out.println("Unknown action: " + line);
            }
        }
    }

    private static class_2338 position(String[] word) {
        return new class_2338(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3]));
    }

    /** As FTB Ultimine does for crop-like blocks: the connected equivalent blocks, each harvested when applicable. */
    private static void ultimine(List<CropLikeHandler> handlers, class_3222 player, class_2338 origin) {
        class_3218 world = (class_3218) player.method_37908();
        class_2680 first = world.method_8320(origin);
        CropLikeHandler handler = first == null ? null : handlers.stream()
                .filter(h -> h.isApplicable(world, origin, first)).findFirst().orElse(null);
        if (handler == null) {
            System.out.println("Nothing is harvested");
            return;
        }
        List<class_2338> found = new ArrayList<>(List.of(origin));
        // Follows the 26 surrounding positions of each found block with no block limit, whereas
        // FTB Ultimine stops at its configured maximum.
        for (int i = 0; i < found.size(); i++) {
            class_2338 pos = found.get(i);
            for (int n = 0; n < 27; n++) {
                class_2338 next = new class_2338(pos.x() + n % 3 - 1, pos.y() + n / 3 % 3 - 1, pos.z() + n / 9 - 1);
                class_2680 state = world.method_8320(next);
                if (state != null && !found.contains(next) && handler.isEquivalent(first, state)) {
                    found.add(next);
                }
            }
        }
        List<class_1799> items = new ArrayList<>();
        for (class_2338 pos : found) {
            class_2680 state = world.method_8320(pos);
            if (handler.isApplicable(world, pos, state) && handler.doHarvesting(player, pos, state, items::add)) {
                System.out.println("Harvested " + pos + ", now " + world.method_8320(pos));
            }
        }
        System.out.println("Collected " + items);
    }
}
