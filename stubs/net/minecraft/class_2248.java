// Stand-in for Minecraft's Block (drops stand in for loot tables), not served here.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2248 {
    private final String id;
    private final class_2680 defaultState;

    public class_2248(String id, class_2758... properties) {
        this.id = id;
        Map<class_2758, Integer> values = new HashMap<>();
        for (class_2758 property : properties) {
            values.put(property, property.min());
        }
        defaultState = new class_2680(this, values);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public String toString() {
        return id;
    }

    protected List<class_1799> drops(class_2680 state) {
        return List.of();
    }

    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos,
                                               class_2586 blockEntity, class_1657 player, class_1799 tool) {
        // World, position, block entity, player and tool are ignored here, while Minecraft passes
        // them to the loot context.
        return state.method_26204().drops(state);
    }
}
