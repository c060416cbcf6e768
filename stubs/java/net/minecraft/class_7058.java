// Stand-in for Minecraft's world.gen.structure.StructureKeys, with the structures they name (registry worldgen/structure).
package net.minecraft;

public interface class_7058 {  // StructureKeys
    class_5321<class_3195> field_37182 = reg("fortress");  // FORTRESS
    // The structures the jobs place or look for, under their vanilla ids.
    java.util.List<class_5321<class_3195>> PLACED = java.util.stream.Stream.of("village_plains", "village_desert", "swamp_hut", "monument", "desert_pyramid",
            "mansion", "trial_chambers", "jungle_pyramid", "ancient_city", "stronghold").map(class_7058::reg).toList();

    @SuppressWarnings("unchecked")
    private static class_5321<class_3195> reg(String id) {
        class_2370<class_3195> r = (class_2370<class_3195>) class_7923.ROOT.computeIfAbsent(class_7924.field_41246, k -> new class_2370<>(class_7924.field_41246));
        class_5321<class_3195> key = class_5321.method_29179(class_7924.field_41246, class_2960.method_60656(id));
        r.add(key, new class_3195(new class_3195.class_7302()) { });
        return key;
    }
}
