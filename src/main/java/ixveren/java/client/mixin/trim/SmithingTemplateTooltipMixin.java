package ixveren.java.client.mixin.trim;

import ixveren.java.client.trim.TrimTooltipLines;
import ixveren.java.trim.TrimEffect;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8052;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Documents a trim TEMPLATE item: hovering one shows what trimming armour with
 * it grants — a blank line, the effect summary, then the effect's detail lines,
 * all from {@link TrimTooltipLines}.
 *
 * <p>The template is matched by its item registry path through
 * {@link TrimTooltipLines#effectForTemplatePath}.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_8052.class)
public abstract class SmithingTemplateTooltipMixin {

    /**
     * At TAIL, so these lines follow whatever the template's own tooltip added.
     */
    @Inject(method = "method_7851", at = @At("TAIL"))
    private void btwo$describeTrimEffect(class_1799 stack, class_1792.class_9635 context,
                                         List<class_2561> lines, class_1836 flag, CallbackInfo ci) {
        // An item with no registry id gets nothing added.
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        if (id == null) {
            return;
        }
        // Only the path is passed, so templates that share a path across namespaces get the same
        // effect.
        TrimEffect effect = TrimTooltipLines.effectForTemplatePath(id.method_12832());
        // No trim effect for this template: add nothing.
        if (effect == null) {
            return;
        }
        // The blank line separates the effect block from the template's own lines.
        lines.add(class_2561.method_43473());
        // The summary is copied before it is recoloured.
        lines.add(TrimTooltipLines.effectSummary(effect).method_27661().method_27692(class_124.field_1075));
        lines.addAll(TrimTooltipLines.detail(effect));
    }
}
