// Stand-in for Minecraft's block.cauldron.CauldronBehavior.
package net.minecraft;

@FunctionalInterface
public interface class_5620 {  // CauldronBehavior
    java.util.Map<java.lang.String, class_5620.class_8821> BEHAVIOR_MAPS = new java.util.LinkedHashMap<>();
    class_5620.class_8821 field_27775 = method_32206("empty");  // EMPTY_CAULDRON_BEHAVIOR

    class_9062 interact(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_1799 stack);

    static class_5620.class_8821 method_32206(java.lang.String arg0) {  // createMap
        class_5620.class_8821 map = new class_5620.class_8821(arg0, new java.util.HashMap<>());
        BEHAVIOR_MAPS.put(arg0, map);
        return map;
    }

    record class_8821(java.lang.String name, java.util.Map<class_1792, class_5620> comp_1982) {  // CauldronBehavior$CauldronBehaviorMap
    }
}
