/*
 * Alters template placement while village placement is active. At the start of block placement,
 * the abandonment processor is added to the placement settings when an abandonment zone is active.
 * When an entity is built from template data, villagers and zombie villagers are dropped inside
 * any village, and other entities are dropped when shouldRemoveEntity says so for the active zone.
 * Dropping means returning an empty Optional instead of running the creation.
 */
package ixveren.java.mixin;

import ixveren.java.VillageAbandonment;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3499.class)
public abstract class StructureTemplateVillageMixin {

    @Inject(method = "method_15172", at = @At("HEAD"))
    private void btwo$addAbandonmentProcessor(class_5425 serverLevel, class_2338 offset, class_2338 pivot,
                                              class_3492 settings, class_5819 random, int flags,
                                              CallbackInfoReturnable<Boolean> cir) {
        if (VillageAbandonment.activeZone() != VillageAbandonment.Zone.NONE) {
            // Adds the processor to this call's settings object, so it acts on the blocks of this
            // placement.
            settings.method_16184(VillageAbandonment.Processor.INSTANCE);
        }
    }

    @Inject(method = "method_17916", at = @At("HEAD"), cancellable = true)
    private static void btwo$filterAbandonedVillageEntities(class_5425 level, class_2487 tag,
                                                            CallbackInfoReturnable<Optional<class_1297>> cir) {
        // Template villagers and zombie villagers are never placed in villages.
        if (VillageAbandonment.inVillage()) {
            // Only full namespaced ids match below; an id written without the namespace is not
            // filtered here.
            String btwo$id = tag.method_10558("id");
            if (btwo$id.equals("minecraft:zombie_villager") || btwo$id.equals("minecraft:villager")) {
                // Setting a return value on this cancellable injection skips the creation, so no
                // entity is made.
                cir.setReturnValue(Optional.empty());
                return;
            }
        }
        VillageAbandonment.Zone zone = VillageAbandonment.activeZone();
        // Inside a village with no active zone, only the two villager types above are filtered.
        if (zone == VillageAbandonment.Zone.NONE) return;
        if (VillageAbandonment.shouldRemoveEntity(zone, tag.method_10558("id"))) {
            cir.setReturnValue(Optional.empty());
        }
    }
}
