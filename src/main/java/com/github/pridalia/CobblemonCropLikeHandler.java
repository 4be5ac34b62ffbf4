/*
 * Lets FTB Ultimine chain-harvest ripe Cobblemon apricorns and berries. isApplicable accepts a
 * block only when it is ripe. isEquivalent decides which neighbouring blocks join the chain, using
 * the strict flags in ModConfig. doHarvesting picks a harvest routine by block type, and that
 * routine feeds the drops into the ItemCollector. The berry age property and ripe age are static
 * values, read once when the enum class initialises and shared by every call.
 */
package com.github.pridalia;

import com.cobblemon.mod.common.block.ApricornBlock;
import com.cobblemon.mod.common.block.BerryBlock;
import com.cobblemon.mod.common.block.entity.BerryBlockEntity;
import com.github.pridalia.config.ModConfig;

import dev.ftb.mods.ftbultimine.api.crop.CropLikeHandler;
import dev.ftb.mods.ftbultimine.api.util.ItemCollector;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_3218;

public enum CobblemonCropLikeHandler implements CropLikeHandler {
    INSTANCE;

    /**
     * Apricorn age property: an apricorn counts as ripe at age 3 or more, and harvesting writes
     * age 0 back into the state.
     */
    private static final class_2758 AGE_3 = class_2741.field_12497;

    /**
     * Only the static block below sets these two values, and isBerryHarvestable compares the berry
     * state's age against berryMaxAge.
     */
    private static class_2758 berryAgeProperty;
    private static int berryMaxAge = 5;

    // Read Cobblemon's berry age property and fruit age reflectively, falling back to defaults
    static {
        try {
            Field ageField = BerryBlock.class.getDeclaredField("AGE");
            ageField.setAccessible(true);
            berryAgeProperty = (class_2758) ageField.get(null);
        } catch (Exception e) {
            // The fallback is a fresh property named age with range 0 to 5. If the berry state
            // does not hold it, reading it throws, and isBerryHarvestable then returns false.
            berryAgeProperty = class_2758.method_11867("age", 0, 5);
        }

        try {
            Field fruitAgeField = BerryBlock.Companion.class.getDeclaredField("FRUIT_AGE");
            fruitAgeField.setAccessible(true);
            // The cast unboxes the static value. A null or non-Integer value throws into the
            // catch, which leaves the ripe age at 5.
            berryMaxAge = (int) fruitAgeField.get(null);
        } catch (Exception e) {
            berryMaxAge = 5;
        }
    }

    @Override
    public boolean isApplicable(class_1937 level, class_2338 pos, class_2680 state) {
        // The apricorn check reads only the state, and the berry check is handed level and pos but
        // also reads only the state.
        return isApricornHarvestable(state) || isBerryHarvestable(level, pos, state);
    }

    @Override
    public boolean doHarvesting(class_1657 player, class_2338 pos, class_2680 state, ItemCollector itemCollector) {
        if (state.method_26204() instanceof ApricornBlock apricornBlock) {
            return harvestApricorn(player, pos, state, apricornBlock, itemCollector);
        }
        if (state.method_26204() instanceof BerryBlock) {
            return harvestBerry(player, pos, state, itemCollector);
        }
        // Blocks of any other type return false without touching the world or the collector.
        return false;
    }

    @Override
    public boolean isEquivalent(class_2680 original, class_2680 state) {
        // The flag is read on every call, so a change applies to the next comparison. Strict on:
        // two different apricorn blocks are not equivalent. Strict off: any apricorn matches any
        // apricorn.
        if (original.method_26204() instanceof ApricornBlock && state.method_26204() instanceof ApricornBlock) {
            if (ModConfig.STRICT_APRICORN_MODE) {
                return original.method_26204() == state.method_26204();
            }
            return true;
        }

        if (original.method_26204() instanceof BerryBlock && state.method_26204() instanceof BerryBlock) {
            if (ModConfig.STRICT_BERRY_MODE) {
                return original.method_26204() == state.method_26204();
            }
            return true;
        }

        // Mixed pairs, such as an apricorn beside a berry, and all other blocks never chain.
        return false;
    }

    private boolean isApricornHarvestable(class_2680 state) {
        if (!(state.method_26204() instanceof ApricornBlock)) {
            return false;
        }

        try {
            // Example: age 2 gives false and age 3 gives true. Any exception while reading the
            // property counts as not ripe.
            int age = state.method_11654(AGE_3);
            return age >= 3;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isBerryHarvestable(class_1937 level, class_2338 pos, class_2680 state) {
        if (!(state.method_26204() instanceof BerryBlock)) {
            return false;
        }

        try {
            int age = state.method_11654(berryAgeProperty);
            // With the default berryMaxAge of 5, age 4 gives false and age 5 gives true.
            return age >= berryMaxAge;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean harvestApricorn(class_1657 player, class_2338 pos, class_2680 state,
                                    ApricornBlock apricornBlock, ItemCollector itemCollector) {
        class_1937 level = player.method_37908();

        // The loot for this state is computed with no block entity and an empty tool stack. The
        // cast requires the player's level to be a server level, or it throws.
        List<class_1799> drops = class_2248.method_9609(state, (class_3218) level, pos, null,
                player, class_1799.field_8037);

        for (class_1799 drop : drops) {
            itemCollector.add(drop);
        }

        // The block is not removed; it stays in place with its age set back to 0. The method
        // returns true even when the drop list is empty.
        class_2680 resetState = state.method_11657(AGE_3, 0);
        level.method_8652(pos, resetState, 3);

        return true;
    }

    private boolean harvestBerry(class_1657 player, class_2338 pos, class_2680 state,
                                 ItemCollector itemCollector) {
        class_1937 level = player.method_37908();
        class_2586 blockEntity = level.method_8321(pos);

        if (blockEntity instanceof BerryBlockEntity berryEntity) {
            // The berry block entity produces the drops itself. The harvest counts as done only if
            // at least one stack came back, and a missing or different block entity returns false.
            Collection<class_1799> drops = berryEntity.harvest(level, state, pos, player);

            for (class_1799 drop : drops) {
                itemCollector.add(drop);
            }

            return !drops.isEmpty();
        }

        return false;
    }
}
