/*
 * Brackets a structure start's chunk placement with enter and exit calls to VillageAbandonment. On
 * entry it looks the structure up in the level's structure registry and, when it carries the
 * tested tag, enters village placement for that chunk. On each return it spawns village jobs when
 * placement is in a village with no active abandonment zone, then exits. The exit call runs for
 * every structure, including ones that never entered.
 */
package ixveren.java.mixin;

import ixveren.java.VillageAbandonment;
import ixveren.java.villager.VillageJobs;

import net.minecraft.class_1923;
import net.minecraft.class_2794;
import net.minecraft.class_3195;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_7045;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Brackets the chunk placement of a village structure so that {@link VillageAbandonment} knows
 * when village pieces are being placed.
 */
@Mixin(class_3449.class)
public abstract class StructureStartVillageMixin {

    @Inject(method = "method_14974", at = @At("HEAD"))
    private void btwo$enterVillagePlacement(class_5281 level, class_5138 accessor, class_2794 gen,
                                            class_5819 random, class_3341 chunkBox, class_1923 chunkPos, CallbackInfo ci) {
        // The structure that this start places, used only for the tag test below.
        class_3195 structure = ((class_3449) (Object) this).method_16656();
        // Goes from the level's registry manager to the structure registry, gets this structure's
        // entry and tests that entry against the tag.
        boolean inVillage = level.method_30349().method_30530(class_7924.field_41246)
                .method_47983(structure)
                .method_40220(class_7045.field_37045);
        // Structures without the tag leave the VillageAbandonment state unchanged.
        if (inVillage) VillageAbandonment.enterVillagePlacement(level, chunkPos);
    }

    @Inject(method = "method_14974", at = @At("RETURN"))
    private void btwo$exitVillagePlacement(class_5281 level, class_5138 accessor, class_2794 gen,
                                           class_5819 random, class_3341 chunkBox, class_1923 chunkPos, CallbackInfo ci) {
        // Village jobs spawn only in villages that are not abandoned.
        if (VillageAbandonment.inVillage()
                && VillageAbandonment.activeZone() == VillageAbandonment.Zone.NONE) {
            // Gets this structure start and chunk position, so jobs are spawned for one chunk at a
            // time as each chunk is placed.
            VillageJobs.spawnForChunk(level, (class_3449) (Object) this, chunkPos);
        }
        // Comes after the job check so that the check still sees the state that was set on entry.
        VillageAbandonment.exitVillagePlacement();
    }
}
