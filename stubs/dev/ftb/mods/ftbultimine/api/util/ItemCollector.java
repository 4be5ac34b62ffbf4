// Stand-in for FTB Ultimine's ItemCollector, not served here.
package dev.ftb.mods.ftbultimine.api.util;

import net.minecraft.class_1799;

public interface ItemCollector {
    void add(class_1799 stack);
}
