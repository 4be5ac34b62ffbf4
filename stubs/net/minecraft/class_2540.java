// Stand-in for Minecraft's PacketByteBuf, not served here.
package net.minecraft;

import java.io.ByteArrayOutputStream;

/**
 * Only booleans can be written and read, unlike Minecraft's buffer, which carries many types.
 */
public class class_2540 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readIndex;

    public class_2540 method_52964(boolean value) {
        written.write(value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        return written.toByteArray()[readIndex++] != 0;
    }
}
