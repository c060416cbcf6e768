package ixveren.java.client.mixin.render;

import ixveren.java.client.HungerTextures;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1428;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1452;
import net.minecraft.class_1472;
import net.minecraft.class_1492;
import net.minecraft.class_1498;
import net.minecraft.class_2960;
import net.minecraft.class_8153;
import net.minecraft.class_8190;
import net.minecraft.class_882;
import net.minecraft.class_883;
import net.minecraft.class_884;
import net.minecraft.class_910;
import net.minecraft.class_926;
import net.minecraft.class_932;
import net.minecraft.class_941;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Swaps the vanilla body textures of farm animals and the sniffer for their
 * harness / famished / starving variants.
 *
 * Each injection cancels vanilla only when {@link HungerTextures} returns a texture;
 * otherwise the renderer continues with its own logic and produces the same skin
 * vanilla would have used.
 */
@Environment(EnvType.CLIENT)
public final class HungerTextureMixins {

	/**
	 * Holder for the nested mixins only; it is never instantiated.
	 */
	private HungerTextureMixins() {
	}

	@Environment(EnvType.CLIENT)
	@Mixin(class_884.class)
	public abstract static class CowTexture {

		/** Cancels vanilla when appropriate to show the cow's hunger / harness skin. */
		@Inject(method = "method_3895(Lnet/minecraft/class_1430;)Lnet/minecraft/class_2960;",
			at = @At("HEAD"), cancellable = true)
		private void btwo$hungerTexture(class_1430 cow, CallbackInfoReturnable<class_2960> cir) {
			// A null from bodyFor means no harness or hunger skin applies; the callback is then
			// left alone so vanilla picks the skin. A null must never be passed to setReturnValue.
			class_2960 swap = HungerTextures.bodyFor(cow,
				HungerTextures.COW_HARNESS, HungerTextures.COW_FAMISHED, HungerTextures.COW_STARVING);
			if (swap != null) {
				// setReturnValue on a cancellable callback also cancels, so none of vanilla's
				// method_3895 runs for this cow.
				cir.setReturnValue(swap);
			}
		}
	}

	@Environment(EnvType.CLIENT)
	@Mixin(class_926.class)
	public abstract static class MooshroomTexture {

		/** Cancels vanilla when appropriate to show the mooshroom's hunger skin. */
		@Inject(method = "method_4066(Lnet/minecraft/class_1438;)Lnet/minecraft/class_2960;",
			at = @At("HEAD"), cancellable = true)
		private void btwo$hungerTexture(class_1438 cow, CallbackInfoReturnable<class_2960> cir) {
			// Mooshrooms use forStage with no harness texture, so only the famished and starving
			// stages change their look.
			class_2960 swap = HungerTextures.forStage(cow,
				HungerTextures.MOOSHROOM_FAMISHED, HungerTextures.MOOSHROOM_STARVING);
			if (swap != null) {
				cir.setReturnValue(swap);
			}
		}
	}

	@Environment(EnvType.CLIENT)
	@Mixin(class_932.class)
	public abstract static class PigTexture {

		/** Cancels vanilla when appropriate to show the pig's hunger / harness skin. */
		@Inject(method = "method_4087(Lnet/minecraft/class_1452;)Lnet/minecraft/class_2960;",
			at = @At("HEAD"), cancellable = true)
		private void btwo$hungerTexture(class_1452 pig, CallbackInfoReturnable<class_2960> cir) {
			class_2960 swap = HungerTextures.bodyFor(pig,
				HungerTextures.PIG_HARNESS, HungerTextures.PIG_FAMISHED, HungerTextures.PIG_STARVING);
			if (swap != null) {
				cir.setReturnValue(swap);
			}
		}
	}

	@Environment(EnvType.CLIENT)
	@Mixin(class_882.class)
	public abstract static class ChickenTexture {

		/** Cancels vanilla when appropriate to show the chicken's hunger skin. */
		@Inject(method = "method_3892(Lnet/minecraft/class_1428;)Lnet/minecraft/class_2960;",
			at = @At("HEAD"), cancellable = true)
		private void btwo$hungerTexture(class_1428 chicken, CallbackInfoReturnable<class_2960> cir) {
			// Like the mooshroom, chickens get stage skins only, with no harness variant.
			class_2960 swap = HungerTextures.forStage(chicken,
				HungerTextures.CHICKEN_FAMISHED, HungerTextures.CHICKEN_STARVING);
			if (swap != null) {
				cir.setReturnValue(swap);
			}
		}
	}
	
	/**
	 * Horses - substitutes the famished / starving skin for the body skin
	 * vanilla would have rendered.
	 */
	@Environment(EnvType.CLIENT)
	@Mixin(class_910.class)
	public abstract static class HorseTexture {
		/**
		 * A HEAD injection, so a returned skin replaces any variant vanilla would choose. A null
		 * keeps the vanilla coat.
		 */
		@Inject(method = "method_3983(Lnet/minecraft/class_1498;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
		private void btwo$hungerTexture(class_1498 horse, CallbackInfoReturnable<class_2960> cir) {
			class_2960 swap = HungerTextures.horseBody(horse);
			if (swap != null) {
				cir.setReturnValue(swap);
			}
		}
	}

	/**
	 * Chested-horse family (donkey and mule), same swap as for horses.
	 */
	@Environment(EnvType.CLIENT)
	@Mixin(class_883.class)
	public abstract static class ChestedHorseTexture {
		@Inject(method = "method_3894(Lnet/minecraft/class_1492;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
		private void btwo$hungerTexture(class_1492 horse, CallbackInfoReturnable<class_2960> cir) {
			// Donkeys and mules have their own helper because this renderer's getter takes
			// class_1492 rather than class_1498.
			class_2960 swap = HungerTextures.chestedHorseBody(horse);
			if (swap != null) {
				cir.setReturnValue(swap);
			}
		}
	}

	@Environment(EnvType.CLIENT)
	@Mixin(class_941.class)
	public abstract static class SheepTexture {
		@Inject(method = "method_4106(Lnet/minecraft/class_1472;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
		private void btwo$hungerTexture(class_1472 sheep, CallbackInfoReturnable<class_2960> cir) {
			// The arguments follow the same order as for cow and pig: harness, then famished, then
			// starving. bodyFor relies on that order.
			class_2960 swap = HungerTextures.bodyFor(sheep,
				HungerTextures.SHEEP_HARNESS, HungerTextures.SHEEP_FAMISHED, HungerTextures.SHEEP_STARVING);
			if (swap != null) {
				cir.setReturnValue(swap);
			}
		}
	}

	/**
	 * Sniffer - replaces the result of {@link class_8190#method_49350 getTextureLocation}
	 * with the hunger skin when {@link HungerTextures#snifferBody} provides one.
	 */
	@Environment(EnvType.CLIENT)
	@Mixin(class_8190.class)
	public abstract static class SnifferTexture {
		@Inject(method = "method_49350(Lnet/minecraft/class_8153;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
		private void btwo$snifferHungerTexture(class_8153 sniffer, CallbackInfoReturnable<class_2960> cir) {
			// A null keeps the vanilla sniffer texture.
			class_2960 body = HungerTextures.snifferBody(sniffer);
			if (body != null) {
				cir.setReturnValue(body);
			}
		}
	}
}
