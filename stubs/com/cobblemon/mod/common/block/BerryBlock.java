// Stand-in for Cobblemon's BerryBlock, one block a berry type, not served here.
package com.cobblemon.mod.common.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2758;

public class BerryBlock extends class_2248 {
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 5);

    private static final Map<String, BerryBlock> BY_TYPE = new HashMap<>();

    private BerryBlock(String type) {
        super("cobblemon:" + type + "_berry", AGE);
    }

    public static BerryBlock of(String type) {
        return BY_TYPE.computeIfAbsent(type, BerryBlock::new);
    }

    public static class Companion {
        public static final int FRUIT_AGE = 5;
    }
}
