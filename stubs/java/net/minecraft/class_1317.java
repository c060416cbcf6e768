// Stand-in for Minecraft's entity.SpawnRestriction.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1317 {  // SpawnRestriction
    public static final Map<class_1299<?>, class_1317.class_1318> RESTRICTIONS = new HashMap<>();

    static {  // vanilla's rule for the overworld's monsters: on the ground, where it is dark enough
        for (class_1299<? extends class_1588> type : java.util.List.of(class_1299.field_6051, class_1299.field_6054, class_1299.field_6137, class_1299.field_6046, class_1299.field_6079)) {
            method_20637(type, class_9169.ON_GROUND, class_2902.class_2903.field_13203, class_1588::canSpawnInDark);
        }
    }

    public static <T extends class_1308> void method_20637(class_1299<T> arg0, class_9168 arg1, class_2902.class_2903 arg2, class_1317.class_4306<T> arg3) {  // register
        if (RESTRICTIONS.putIfAbsent(arg0, new class_1317.class_1318(arg2, arg1, arg3)) != null) throw new IllegalStateException("Restriction already registered for " + arg0);
    }
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> arg0, class_5425 arg1, class_3730 arg2, class_2338 arg3, class_5819 arg4) {  // canSpawn
        class_1317.class_1318 entry = RESTRICTIONS.get(arg0);
        return entry == null || ((class_1317.class_4306<T>) entry.predicate).test(arg0, arg1, arg2, arg3, arg4);
    }

    public record class_1318(class_2902.class_2903 heightmapType, class_9168 location, class_1317.class_4306<?> predicate) {  // SpawnRestriction$Entry
    }

    public interface class_4306<T extends class_1297> {  // SpawnRestriction$SpawnPredicate
        boolean test(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
    }
}
