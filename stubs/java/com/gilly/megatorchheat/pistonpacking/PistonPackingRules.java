// Stand-in for mega_torch_heat's pistonpacking.PistonPackingRules.
package com.gilly.megatorchheat.pistonpacking;

import java.util.List;
import net.minecraft.*;

public class PistonPackingRules {
    // Loose items that pack into a block: this many of the item make the block.
    private static final String[][] RULES = {{"clay_ball", "9", "clay"}, {"raw_iron", "9", "raw_iron_block"}, {"sand", "2", "sandstone"}};

    // The first rule whose item lies there in the number it needs, or null.
    public static Match tryMatch(List<class_1542> items) {
        for (String[] rule : RULES) {
            class_1792 input = class_7923.field_41178.method_10223(class_2960.method_60656(rule[0]));
            int count = Integer.parseInt(rule[1]);
            class_2248 output = class_7923.field_41175.method_10223(class_2960.method_60656(rule[2]));
            if (items.stream().filter(e -> e.method_6983().method_31574(input)).mapToInt(e -> e.method_6983().method_7947()).sum() >= count) return new Match(output, input, count);
        }
        return null;
    }

    public record Match(class_2248 outputBlock, class_1792 input, int count) {
        // Takes the rule's count of its item from the item entities, removing the ones left empty.
        public void consumeFrom(List<class_1542> items) {
            int left = count;
            for (class_1542 entity : items) {
                if (left <= 0 || !entity.method_6983().method_31574(input)) continue;
                int taken = Math.min(left, entity.method_6983().method_7947());
                entity.method_6983().method_7934(taken);
                left -= taken;
                if (entity.method_6983().method_7960()) entity.method_31472();
            }
        }
    }
}
