// Stand-in for Minecraft's block state Properties, not served here.
package net.minecraft;

public class class_2741 {
    public static final class_2758 field_12497 = class_2758.method_11867("age", 0, 3);
}
