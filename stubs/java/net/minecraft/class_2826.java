// Stand-in for Minecraft's world.chunk.ChunkSection.
package net.minecraft;

public class class_2826 {  // ChunkSection
    public final class_2791 chunk;
    public final int sectionY;

    public class_2826(class_2791 chunk, int sectionY) {
        this.chunk = chunk;
        this.sectionY = sectionY;
    }

    public class_2680 method_12254(int arg0, int arg1, int arg2) {  // getBlockState
        class_1923 p = chunk.method_12004();
        return chunk.method_8320(new class_2338((p.field_9181 << 4) + arg0, (sectionY << 4) + arg1, (p.field_9180 << 4) + arg2));
    }

    // hasAny: the section's placed states, then air if any cell is left empty.
    public boolean method_19523(java.util.function.Predicate<class_2680> arg0) {  // hasAny
        if (!(chunk.heightLimitView instanceof class_1937 world)) return false;
        class_1923 p = chunk.method_12004();
        int placed = 0;
        for (long key : world.sectionBlocks.getOrDefault(class_1937.sectionKey(p.field_9181, sectionY, p.field_9180), java.util.Set.of())) {
            class_2680 state = world.blockStates.get(key);
            if (state == null) continue;
            placed++;
            if (arg0.test(state)) return true;
        }
        return placed < 4096 && arg0.test(class_2246.field_10124.method_9564());
    }

    public boolean method_38292() { return !method_19523(s -> s != null && !s.method_26215()); }  // isEmpty

    public static final class class_6869 {  // ChunkSection$BlockStateCounter
    }
}
