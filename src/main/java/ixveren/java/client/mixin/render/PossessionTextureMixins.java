/*
 * Lets five aquatic renderers show a possessed skin and gives those same renderers an extra glow
 * layer. Each texture mixin runs at the head of its renderer's texture getter and asks
 * PossessedGlowLayer.possessedBody for a skin. Only a non-null answer is returned; null lets
 * vanilla's own lookup run unchanged. The GlowLayer mixin targets the shared base renderer
 * class_922, so it runs for every renderer built on it. An instanceof test then limits the new
 * layer to the five renderer classes targeted above.
 */
package ixveren.java.client.mixin.render;

import ixveren.java.client.PossessedGlowLayer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1431;
import net.minecraft.class_1454;
import net.minecraft.class_1462;
import net.minecraft.class_1474;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_7110;
import net.minecraft.class_7214;
import net.minecraft.class_885;
import net.minecraft.class_922;
import net.minecraft.class_936;
import net.minecraft.class_938;
import net.minecraft.class_959;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Swaps a possessed aquatic creature's skin via each fish/tadpole renderer's
 * texture getter, the same way {@link HungerTextureMixins} does for hunger.
 *
 * <p>Covers cod, salmon, tropical fish, pufferfish and tadpole, and adds the
 * {@link PossessedGlowLayer} to those renderers.
 */
@Environment(EnvType.CLIENT)
public final class PossessionTextureMixins {

	/**
	 * Only a holder for the nested mixin classes; it is never instantiated.
	 */
	private PossessionTextureMixins() {
	}

	/**
	 * Each texture mixin below follows the same pattern; only the renderer class and the entity
	 * type of the getter change.
	 */
	@Environment(EnvType.CLIENT)
	@Mixin(class_885.class)
	public abstract static class CodTexture {
		@Inject(method = "method_3897(Lnet/minecraft/class_1431;)Lnet/minecraft/class_2960;",
			at = @At("HEAD"), cancellable = true)
		private void btwo$possessed(class_1431 fish, CallbackInfoReturnable<class_2960> cir) {
			class_2960 body = PossessedGlowLayer.possessedBody(fish);
			if (body != null) {
				// Setting a return value on a cancellable CallbackInfoReturnable also cancels the
				// rest of the vanilla getter.
				cir.setReturnValue(body);
			}
		}
	}

	@Environment(EnvType.CLIENT)
	@Mixin(class_938.class)
	public abstract static class SalmonTexture {
		@Inject(method = "method_4101(Lnet/minecraft/class_1462;)Lnet/minecraft/class_2960;",
			at = @At("HEAD"), cancellable = true)
		private void btwo$possessed(class_1462 fish, CallbackInfoReturnable<class_2960> cir) {
			class_2960 body = PossessedGlowLayer.possessedBody(fish);
			if (body != null) {
				cir.setReturnValue(body);
			}
		}
	}

	@Environment(EnvType.CLIENT)
	@Mixin(class_959.class)
	public abstract static class TropicalFishTexture {
		@Inject(method = "method_4141(Lnet/minecraft/class_1474;)Lnet/minecraft/class_2960;",
			at = @At("HEAD"), cancellable = true)
		private void btwo$possessed(class_1474 fish, CallbackInfoReturnable<class_2960> cir) {
			class_2960 body = PossessedGlowLayer.possessedBody(fish);
			if (body != null) {
				cir.setReturnValue(body);
			}
		}
	}

	@Environment(EnvType.CLIENT)
	@Mixin(class_936.class)
	public abstract static class PufferfishTexture {
		@Inject(method = "method_4096(Lnet/minecraft/class_1454;)Lnet/minecraft/class_2960;",
			at = @At("HEAD"), cancellable = true)
		private void btwo$possessed(class_1454 fish, CallbackInfoReturnable<class_2960> cir) {
			class_2960 body = PossessedGlowLayer.possessedBody(fish);
			if (body != null) {
				cir.setReturnValue(body);
			}
		}
	}

	@Environment(EnvType.CLIENT)
	@Mixin(class_7214.class)
	public abstract static class TadpoleTexture {
		@Inject(method = "method_41966(Lnet/minecraft/class_7110;)Lnet/minecraft/class_2960;",
			at = @At("HEAD"), cancellable = true)
		private void btwo$possessed(class_7110 tadpole, CallbackInfoReturnable<class_2960> cir) {
			class_2960 body = PossessedGlowLayer.possessedBody(tadpole);
			if (body != null) {
				cir.setReturnValue(body);
			}
		}
	}

	/**
	 * Adds the {@link PossessedGlowLayer} only to the five fish / tadpole renderers above,
	 * leaving every other {@link class_922} unchanged.
	 */
	@Environment(EnvType.CLIENT)
	@Mixin(class_922.class)
	public abstract static class GlowLayer<T extends class_1309, M extends class_583<T>> {

		/**
		 * Shadow of the base renderer's layer-adding method, so the mixin can register a layer on
		 * the renderer being built.
		 */
		@Shadow
		protected abstract boolean method_4046(class_3887<T, M> layer);

		/**
		 * Runs at the end of the base constructor, so the layer list already exists when
		 * method_4046 is called. The object's runtime class is already the concrete subclass at
		 * this point, which the instanceof test relies on.
		 */
		@Inject(method = "<init>", at = @At("TAIL"))
		private void btwo$possessedEyes(class_5617.class_5618 context, M model, float shadowRadius, CallbackInfo ci) {
			// The cast to Object is needed because instanceof from the mixin type to an unrelated
			// renderer class would not compile.
			Object self = this;
			if (self instanceof class_885 || self instanceof class_938
				|| self instanceof class_959 || self instanceof class_936
				|| self instanceof class_7214) {
				// Unchecked generic cast; the renderer passes itself to the layer as its parent.
				method_4046(new PossessedGlowLayer<>((class_3883<T, M>) self));
			}
		}
	}
}
