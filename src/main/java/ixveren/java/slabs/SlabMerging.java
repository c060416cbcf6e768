package ixveren.java.slabs;

import ixveren.java.mud.MudContent;
import ixveren.java.mud.MudSlabBlock;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2771;

/** A falling slab landing in a bottom slab of its own block: loose mud fills up into Loose Mud, others go double. */
public final class SlabMerging {

    private SlabMerging() {}

    // The merged state for a slab falling into pos, or null if nothing merges there.
    public static class_2680 mergedStateFor(class_1937 level, class_2338 pos, class_2680 fallingState) {
        if (fallingState == null || !(fallingState.method_26204() instanceof class_2482)) {
            return null;
        }
        class_2680 existing = level.method_8320(pos);
        if (!existing.method_27852(fallingState.method_26204())
                || !existing.method_28498(class_2741.field_12485)
                || existing.method_11654(class_2741.field_12485) != class_2771.field_12681) {
            return null;
        }
        if (fallingState.method_26204() instanceof MudSlabBlock) {
            return MudContent.MUD_LOOSE == null ? null : MudContent.MUD_LOOSE.method_9564();
        }
        class_2680 merged = existing.method_11657(class_2741.field_12485, class_2771.field_12682);
        // A double slab holds no water.
        return merged.method_28498(class_2741.field_12508) ? merged.method_11657(class_2741.field_12508, false) : merged;
    }
}
