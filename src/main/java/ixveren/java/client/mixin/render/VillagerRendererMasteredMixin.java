/*
 * Swaps a villager's body texture for the one MasteredVillagerSkins returns, and adds
 * MasteredPriestEyesLayer to the renderer. The mixin extends class_927 so it can call method_4046
 * on itself directly. Overlay hiding for the same villagers is done separately, in
 * VillagerProfessionLayerMasteredMixin.
 */
package ixveren.java.client.mixin.render;

import ixveren.java.client.villager.MasteredPriestEyesLayer;
import ixveren.java.client.villager.MasteredVillagerSkins;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1646;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_620;
import net.minecraft.class_927;
import net.minecraft.class_963;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Gives mastered villagers their own skin and adds the priest eyes layer. */
@Environment(EnvType.CLIENT)
@Mixin(class_963.class)
public abstract class VillagerRendererMasteredMixin extends class_927<class_1646, class_620<class_1646>> {

	/**
	 * Only needed so the class compiles against the superclass constructor's parameters.
	 */
	private VillagerRendererMasteredMixin(class_5617.class_5618 context, class_620<class_1646> model, float shadowRadius) {
		super(context, model, shadowRadius);
	}

	/**
	 * Runs at the constructor's end, adding one eyes layer per renderer instance after the
	 * constructor's own layers. require = 0 makes this optional.
	 */
	@Inject(method = "<init>", at = @At("TAIL"), require = 0)
	private void btwo$addPriestEyes(CallbackInfo ci) {
		this.method_4046(new MasteredPriestEyesLayer<>(this));
	}

	/**
	 * A non-null skin cancels the vanilla lookup; null falls through to vanilla's own texture.
	 */
	@Inject(method = "method_4151(Lnet/minecraft/class_1646;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true, require = 0)
	private void btwo$masteredSkin(class_1646 villager, CallbackInfoReturnable<class_2960> cir) {
		class_2960 skin = MasteredVillagerSkins.skinFor(villager);
		if (skin != null) {
			cir.setReturnValue(skin);
		}
	}
}
