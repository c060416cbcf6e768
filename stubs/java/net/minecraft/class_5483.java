// Stand-in for Minecraft's world.biome.SpawnSettings.
package net.minecraft;

public class class_5483 {  // SpawnSettings
    public final java.util.Map<class_1311, class_6012<class_5483.class_1964>> spawners;

    public class_5483(java.util.Map<class_1311, class_6012<class_5483.class_1964>> spawners) {
        this.spawners = spawners;
    }

    public class_6012<class_5483.class_1964> method_31004(class_1311 arg0) { return spawners.getOrDefault(arg0, new class_6012<>(java.util.List.of())); }  // getSpawnEntries

    public static class class_1964 {  // SpawnSettings$SpawnEntry
        public final class_1299<?> field_9389;  // type
        public final int weight;
        public final int minGroupSize;
        public final int maxGroupSize;

        public class_1964(class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
            this.field_9389 = type;
            this.weight = weight;
            this.minGroupSize = minGroupSize;
            this.maxGroupSize = maxGroupSize;
        }
    }

    public static class class_5496 {  // SpawnSettings$Builder
        public final java.util.Map<class_1311, java.util.List<class_5483.class_1964>> spawners = new java.util.LinkedHashMap<>();

        public class_5483.class_5496 spawn(class_1311 group, class_5483.class_1964 entry) {
            spawners.computeIfAbsent(group, g -> new java.util.ArrayList<>()).add(entry);
            return this;
        }

        public class_5483 build() {
            java.util.Map<class_1311, class_6012<class_5483.class_1964>> m = new java.util.LinkedHashMap<>();
            spawners.forEach((g, l) -> m.put(g, new class_6012<>(l)));
            return new class_5483(m);
        }
    }
}
