/*
 * Makes the dispatcher's method_3950 answer false for the one class_1477 whose id the local player
 * holds in the HEADCRAB_SQUID_ID attachment, but only while the options' perspective check passes;
 * all other entities keep the vanilla answer.
 */
package ixveren.java.client.mixin.render;

import ixveren.java.ModAttachments;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1477;
import net.minecraft.class_310;
import net.minecraft.class_4604;
import net.minecraft.class_746;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_898.class)
public abstract class EntityRenderDispatcherMixin {

    @Inject(method = "method_3950", at = @At("HEAD"), cancellable = true)
    private void bts$hideOwnHeadcrabSquidInFirstPerson(class_1297 entity, class_4604 frustum,
                                                       double camX, double camY, double camZ,
                                                       CallbackInfoReturnable<Boolean> cir) {
        // Entities that are not class_1477 leave before any client state is read.
        if (!(entity instanceof class_1477 squid)) {
            return;
        }

        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null || !mc.field_1690.method_31044().method_31034()) {
            return;
        }

        // The value defaults to -1 when nothing is attached; an attached 42 hides only the squid
        // with id 42, and every other squid falls through to vanilla.
        int headcrabSquidId = player.getAttachedOrElse(ModAttachments.HEADCRAB_SQUID_ID, -1);
        if (headcrabSquidId == squid.method_5628()) {
            cir.setReturnValue(false);
        }
    }
}
