// Stand-in for Minecraft's BlockState, not served here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2758, Integer> values;

    public class_2680(class_2248 block, Map<class_2758, Integer> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    public class_2248 method_26204() {
        return block;
    }

    public int method_11654(class_2758 property) {
        Integer value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException(property + " is not a property of " + this);
        }
        return value;
    }

    /**
     * Accepts any property and value; Minecraft throws for an absent property or disallowed value.
     */
    public class_2680 method_11657(class_2758 property, int value) {
        Map<class_2758, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    @Override
    public String toString() {
        return block + "" + values;
    }
}
