/*
 * Adds armour lines to item stack tooltips after the original tooltip method has run. The hook
 * looks up the stack's armour piece; non-armour stacks get nothing. Weightless pieces get one
 * "light" line. Weighted pieces get per-piece weight and hunger lines, plus two totals lines when
 * the tooltip's player is wearing this exact stack. Lines affected by membrane coating end with a
 * " *" marker.
 */
package ixveren.java.mixin.armor;

import ixveren.java.armor.BtwArmor;
import ixveren.java.coating.MembraneCoating;

import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Appends armour weight and hunger cost lines to armour tooltips.
 */
@Mixin(class_1799.class)
public abstract class ItemStackArmourWeightTooltipMixin {

    @Inject(method = "method_57363",
            at = @At("TAIL"))
    private void btwo$appendArmourWeight(Consumer<class_2561> lines, @Nullable class_1657 player,
                                         CallbackInfo ci) {
        btwo$appendWeight(lines, player);
    }

    @Unique
    private void btwo$appendWeight(Consumer<class_2561> lines, @Nullable class_1657 player) {
        BtwArmor.Piece piece = BtwArmor.pieceFor((class_1799) (Object) this);
        if (piece == null) {
            return;
        }

        // A weight of zero or less shows only the light line and returns, so no totals appear even
        // when the piece is worn.
        if (piece.weight() <= 0) {
            lines.accept(class_2561.method_43470(" ")
                    .method_10852(class_2561.method_43471("tooltip.better-than-ocelots.armour_light"))
                    .method_27692(class_124.field_1080));
            return;
        }

        class_1799 self = (class_1799) (Object) this;
        boolean coated = MembraneCoating.isCoated(self);
        // The shown weight uses the coating factor, while hunger below uses a separate hunger
        // factor, so the two lines can scale differently on a coated piece.
        float weight = piece.weight() * BtwArmor.coatingFactor(self);
        // Hunger is the scaled weight as a percentage of WEIGHT_FOR_DOUBLE_HUNGER. A piece whose
        // scaled weight equals that constant shows 100.0.
        float hungerPercent = piece.weight() * BtwArmor.hungerFactor(self)
                / BtwArmor.WEIGHT_FOR_DOUBLE_HUNGER * 100.0f;
        lines.accept(btwo$coated(class_2561.method_43470(" ")
                .method_10852(class_2561.method_43469(
                        "tooltip.better-than-ocelots.armour_weight", btwo$number(weight)))
                .method_27692(class_124.field_1061), coated));
        lines.accept(btwo$coated(class_2561.method_43470(" ")
                .method_10852(class_2561.method_43469("tooltip.better-than-ocelots.armour_hunger",
                        String.format("%.1f", hungerPercent)))
                .method_27692(class_124.field_1061), coated));

        btwo$appendWornTotals(lines, player, (class_1799) (Object) this);
    }

    @Unique
    private static void btwo$appendWornTotals(Consumer<class_2561> lines,
                                              @Nullable class_1657 player, class_1799 self) {
        // Tooltips built without a player context pass null here and get no totals.
        if (player == null || !btwo$isWornBy(player, self)) {
            return;
        }
        int rawWeight = BtwArmor.wornWeight(player);
        // Totals are skipped when the raw worn weight is zero or less.
        if (rawWeight <= 0) {
            return;
        }
        float coatedWeight = BtwArmor.coatedWeight(player);
        float totalWeight = BtwArmor.effectiveWeight(player);
        float totalHungerPercent = BtwArmor.hungerWeight(player)
                / BtwArmor.WEIGHT_FOR_DOUBLE_HUNGER * 100.0f;
        boolean coated = BtwArmor.anyCoated(player);
        // When the effective total is below the coated total, the "lightened" key shows both
        // numbers; otherwise only the effective total is shown.
        lines.accept(btwo$coated(class_2561.method_43470(" ")
                .method_10852(totalWeight < coatedWeight
                        ? class_2561.method_43469(
                        "tooltip.better-than-ocelots.armour_weight_total_lightened",
                        btwo$number(totalWeight), btwo$number(coatedWeight))
                        : class_2561.method_43469(
                        "tooltip.better-than-ocelots.armour_weight_total", btwo$number(totalWeight)))
                .method_27692(class_124.field_1054), coated));
        lines.accept(btwo$coated(class_2561.method_43470(" ")
                .method_10852(class_2561.method_43469("tooltip.better-than-ocelots.armour_hunger_total",
                        String.format("%.1f", totalHungerPercent)))
                .method_27692(class_124.field_1054), coated));
    }

    @Unique
    private static String btwo$number(float value) {
        // Whole values print without decimals: 6.0 shows as "6" and 2.5 as "2.5".
        return value == (int) value
                ? Integer.toString((int) value)
                : String.format("%.1f", value);
    }

    @Unique
    private static class_2561 btwo$coated(class_5250 line, boolean coated) {
        // Appends " *" with its own formatting. Uncoated lines are returned unchanged.
        return coated
                ? line.method_10852(class_2561.method_43470(" *")
                .method_27692(class_124.field_1068))
                : line;
    }

    @Unique
    private static boolean btwo$isWornBy(class_1657 player, class_1799 self) {
        for (class_1799 worn : player.method_31548().field_7548) {
            // Identity comparison means only the very stack instance in this inventory list
            // counts. An equal copy held elsewhere does not trigger the totals.
            if (worn == self) {
                return true;
            }
        }
        return false;
    }
}
