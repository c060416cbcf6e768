/*
 * Groups three mixins that each append one extra render layer to a class_927 renderer when it is
 * constructed: CowUdderLayer on class_884 and class_926, and SheepHungerFurLayer on class_941. The
 * outer class is only a holder and is never instantiated, and the nested mixins share no state.
 */
package ixveren.java.client.mixin.render;

import ixveren.java.client.CowUdderLayer;
import ixveren.java.client.SheepHungerFurLayer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1472;
import net.minecraft.class_560;
import net.minecraft.class_601;
import net.minecraft.class_884;
import net.minecraft.class_926;
import net.minecraft.class_927;
import net.minecraft.class_941;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
public final class HungerLayerMixins {

    private HungerLayerMixins() {
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_884.class)
    public static abstract class CowUdder extends class_927<class_1430, class_560<class_1430>> {

        /**
         * The super(null, null, 0) call never runs; it only satisfies the Java compiler for the
         * class_927 subclass.
         */
        private CowUdder() {
            super(null, null, 0);
        }

        /**
         * At TAIL the constructor body has finished, so the layer is appended after anything it
         * registered, once per renderer instance.
         */
        @Inject(method = "<init>", at = @At("TAIL"))
        private void btwo$addUdder(CallbackInfo ci) {
            this.method_4046(new CowUdderLayer<>(this));
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_926.class)
    public static abstract class MooshroomUdder extends class_927<class_1438, class_560<class_1438>> {

        private MooshroomUdder() {
            super(null, null, 0);
        }

        @Inject(method = "<init>", at = @At("TAIL"))
        private void btwo$addUdder(CallbackInfo ci) {
            // The same CowUdderLayer type is reused here, constructed with this renderer.
            this.method_4046(new CowUdderLayer<>(this));
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_941.class)
    public static abstract class SheepFur extends class_927<class_1472, class_601<class_1472>> {

        private SheepFur() {
            super(null, null, 0);
        }

        @Inject(method = "<init>", at = @At("TAIL"))
        private void btwo$addHungerFur(CallbackInfo ci) {
            this.method_4046(new SheepHungerFurLayer<>(this));
        }
    }
}
