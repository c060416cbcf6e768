// Stand-in for mega_torch_heat's pistonpacking.PistonPackingRules.
package com.gilly.megatorchheat.pistonpacking;

import java.util.List;
import net.minecraft.*;

public class PistonPackingRules {
    public static Match tryMatch(List<class_1542> items) {
        return null;
    }

    public record Match(class_2248 outputBlock) {
        public void consumeFrom(List<class_1542> items) {
        }
    }
}
