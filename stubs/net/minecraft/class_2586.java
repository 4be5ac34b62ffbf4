// Stand-in for Minecraft's BlockEntity, not served here.
package net.minecraft;

public class class_2586 {
}
