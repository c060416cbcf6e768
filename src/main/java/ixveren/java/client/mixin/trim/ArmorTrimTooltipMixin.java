package ixveren.java.client.mixin.trim;

import ixveren.java.client.trim.TrimTooltipLines;
import ixveren.java.trim.ArmourTrims;
import ixveren.java.trim.TrimEffect;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_8053;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the trim's effect to an armour trim's tooltip: the effect suffix is
 * appended to the trim-material line, and the effect's detail lines follow
 * the vanilla trim lines.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_8053.class)
public abstract class ArmorTrimTooltipMixin {

    /**
     * The trim's effect, or null when it has none; both injections then leave the tooltip as
     * vanilla builds it.
     */
    @Unique
    private @Nullable TrimEffect btwo$effect() {
        // The cast goes through Object because the mixin class is not statically related to
        // class_8053.
        return ArmourTrims.effectOfTrim((class_8053) (Object) this);
    }

    /** The second line handed to the consumer (the trim-material line): append the effect suffix to it. */
    @ModifyArg(method = "method_57409",
            at = @At(value = "INVOKE", target = "Ljava/util/function/Consumer;accept(Ljava/lang/Object;)V",
                    ordinal = 1),
            index = 0)
    private Object btwo$appendEffectToTrimLine(Object line) {
        // ordinal = 1 counts accept calls from zero, so only the second line passed to the
        // consumer in method_57409 reaches here.
        TrimEffect effect = btwo$effect();
        // The argument is typed Object, so anything that is not a class_2561 passes through
        // unchanged.
        if (effect != null && line instanceof class_2561 component) {
            return class_2561.method_43473().method_10852(component)
                    .method_10852(TrimTooltipLines.effectSuffix(effect));
        }
        return line;
    }

    /** After the vanilla trim lines, add the effect's detail lines. */
    @Inject(method = "method_57409", at = @At("TAIL"))
    private void btwo$appendEffectDetail(class_1792.class_9635 context, Consumer<class_2561> lines,
                                         class_1836 flag, CallbackInfo ci) {
        TrimEffect effect = btwo$effect();
        if (effect == null) return;
        // At TAIL, so the detail lines come after every vanilla line and go through the same
        // consumer.
        TrimTooltipLines.detail(effect).forEach(lines);
    }
}
