// Stand-in for Cobblemon's ApricornBlock, one block a colour, not served here.
package com.cobblemon.mod.common.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2741;

public class ApricornBlock extends class_2248 {
    private static final Map<String, ApricornBlock> BY_COLOUR = new HashMap<>();

    private final String colour;

    private ApricornBlock(String colour) {
        super("cobblemon:" + colour + "_apricorn", class_2741.field_12497);
        this.colour = colour;
    }

    public static ApricornBlock of(String colour) {
        return BY_COLOUR.computeIfAbsent(colour, ApricornBlock::new);
    }

    /** A ripe apricorn drops one apricorn of its colour. */
    @Override
    protected List<class_1799> drops(class_2680 state) {
        return state.method_11654(class_2741.field_12497) == 3
                ? List.of(new class_1799("cobblemon:" + colour + "_apricorn", 1)) : List.of();
    }
}
