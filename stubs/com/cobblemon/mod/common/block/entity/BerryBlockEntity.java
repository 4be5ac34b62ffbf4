// Stand-in for Cobblemon's BerryBlockEntity, holding a bush's berries, not served here.
package com.cobblemon.mod.common.block.entity;

import com.cobblemon.mod.common.block.BerryBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class BerryBlockEntity extends class_2586 {
    private final List<class_1799> berries;

    public BerryBlockEntity(List<class_1799> berries) {
        this.berries = new ArrayList<>(berries);
    }

    /** A ripe bush gives up its berries and goes back to age 0; an unripe one gives nothing. */
    public Collection<class_1799> harvest(class_1937 world, class_2680 state, class_2338 pos, class_1657 player) {
        if (state.method_11654(BerryBlock.AGE) < BerryBlock.Companion.FRUIT_AGE) {
            return List.of();
        }
        List<class_1799> picked = List.copyOf(berries);
        berries.clear();
        world.method_8652(pos, state.method_11657(BerryBlock.AGE, 0), 3);
        return picked;
    }
}
