// Stand-in for Minecraft's world.gen.chunk.ChunkGenerator: no terrain; a chunk's generation places the structure starts the test set.
package net.minecraft;

public abstract class class_2794 {  // ChunkGenerator
    // locateStructure: the nearest start of the structures among the chunks' structure starts, within the radius in chunks, at its
    // chunk's corner; skipping referenced ones, the start found is referenced.
    public com.mojang.datafixers.util.Pair<class_2338, class_6880<class_3195>> method_12103(class_3218 arg0, class_6885<class_3195> arg1, class_2338 arg2, int arg3, boolean arg4) {  // locateStructure
        com.mojang.datafixers.util.Pair<class_2338, class_6880<class_3195>> nearest = null;
        class_3449 found = null;
        for (class_2818 chunk : arg0.chunks.values()) {
            for (class_6880<class_3195> structure : arg1) {
                class_3449 start = chunk.method_12181(structure.comp_349());
                if (start == null || !start.method_16657() || arg4 && start.references > 0) continue;
                class_1923 pos = start.method_34000();
                if (Math.max(Math.abs(pos.field_9181 - (arg2.method_10263() >> 4)), Math.abs(pos.field_9180 - (arg2.method_10260() >> 4))) > arg3) continue;
                class_2338 at = new class_2338(pos.method_8326(), 0, pos.method_8328());
                if (nearest == null || horizontal(at, arg2) < horizontal(nearest.getFirst(), arg2)) {
                    nearest = com.mojang.datafixers.util.Pair.of(at, structure);
                    found = start;
                }
            }
        }
        if (arg4 && found != null) found.references++;
        return nearest;
    }

    private static long horizontal(class_2338 a, class_2338 b) {
        long dx = a.method_10263() - b.method_10263(), dz = a.method_10260() - b.method_10260();
        return dx * dx + dz * dz;
    }

    // addStructureReferences: the starts within 8 chunks whose box reaches into this chunk.
    public void method_16129(class_5281 arg0, class_5138 arg1, class_2791 arg2) {
        class_1923 pos = arg2.method_12004();
        class_1937 world = arg0.method_8410();
        for (int dx = -8; dx <= 8; dx++) {
            for (int dz = -8; dz <= 8; dz++) {
                class_2791 holder = world.chunks.get(class_1923.method_8331(pos.field_9181 + dx, pos.field_9180 + dz));
                if (holder == null) continue;
                holder.structureStarts.forEach((structure, start) -> {
                    class_3341 box = start.method_14969();
                    if (box != null && box.method_35418() >= pos.method_8326() && box.method_35415() <= pos.method_8327() && box.method_35420() >= pos.method_8328() && box.method_35417() <= pos.method_8329())
                        arg2.structureReferences.computeIfAbsent(structure, s -> new it.unimi.dsi.fastutil.longs.LongOpenHashSet()).add(holder.method_12004().method_8324());
                });
            }
        }
    }

    // generateFeatures: each referenced start places the part of its pieces inside this chunk.
    public void method_12102(class_5281 arg0, class_2791 arg1, class_5138 arg2) {
        class_1923 pos = arg1.method_12004();
        class_3341 chunkBox = new class_3341(pos.method_8326(), arg0.method_31607(), pos.method_8328(), pos.method_8327(), arg0.method_31600() - 1, pos.method_8329());
        arg1.structureReferences.forEach((structure, refs) -> refs.forEach((long ref) -> {
            class_3449 start = arg0.method_8410().method_8497(class_1923.method_8325(ref), class_1923.method_8332(ref)).method_12181(structure);
            if (start != null && start.method_16657()) start.method_14974(arg0, arg2, this, class_5819.method_43049(ref), chunkBox, pos);
        }));
    }
}
