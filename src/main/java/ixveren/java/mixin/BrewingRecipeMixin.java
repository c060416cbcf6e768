/*
 * Rebuilds the whole brewing recipe table. It looks up four mod ingredients by id, then registers
 * containers, container conversions and potion-to-potion mixes on the builder, then cancels so the
 * vanilla registration body never runs. btwo$item turns a missing id into null, and btwo$mix turns
 * that null into a logged skip, so an absent mod drops only the mixes that use its item instead of
 * breaking the table.
 */
package ixveren.java.mixin;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.scute.ScuteContent;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces the vanilla brewing recipes with the BTW potion system. Ingredients come from the
 * better-than-ocelots and btwr_ds mods; a mix whose ingredient is missing is skipped with a warning.
 */
@Mixin(class_1845.class)
public abstract class BrewingRecipeMixin {

    /**
     * The injection is at HEAD and is cancelled at the end, so every recipe the builder gets comes
     * from the calls below. Without the cancel, vanilla's own recipes would be added on top of
     * these.
     */
    @Inject(method = "method_59699", at = @At("HEAD"), cancellable = true)
    private static void btwo$replaceWithBtwBrewing(class_1845.class_9665 builder, CallbackInfo ci) {
        // The four lookups run once, before any registration, and each result is reused by every
        // mix that needs it. Any of them may be null.
        class_1792 gland = btwo$item("better-than-ocelots", "mysterious_gland");
        class_1792 venomSack = btwo$item("better-than-ocelots", "venom_sack");
        class_1792 witchWart = btwo$item("better-than-ocelots", "witch_wart");
        class_1792 soulFlux = btwo$item("btwr_ds", "soul_flux");

        // potion containers and their conversions
        builder.method_59702(class_1802.field_8574);
        builder.method_59702(class_1802.field_8436);
        builder.method_59702(class_1802.field_8150);
        // The three-argument container calls take an input container, an ingredient and an output
        // container. These two form a chain from the first container to the second and from the
        // second to the third.
        builder.method_59703(class_1802.field_8574, class_1802.field_8054, class_1802.field_8436);
        builder.method_59703(class_1802.field_8436, class_1802.field_8613, class_1802.field_8150);
        // base potions from water
        builder.method_59705(class_1847.field_8991, class_1802.field_8790, class_1847.field_8999);
        // Several different ingredients here, plus the three mod items below, all lead from the
        // same source potion to field_8967. Any one of them yields that potion.
        builder.method_59705(class_1847.field_8991, class_1802.field_8680, class_1847.field_8967);
        builder.method_59705(class_1847.field_8991, class_1802.field_8135, class_1847.field_8967);
        builder.method_59705(class_1847.field_8991, class_1802.field_17517, class_1847.field_8967);
        builder.method_59705(class_1847.field_8991, class_1802.field_8070, class_1847.field_8967);
        builder.method_59705(class_1847.field_8991, class_1802.field_8183, class_1847.field_8967);
        // Mod items go through btwo$mix rather than straight to the builder because their lookup
        // may have returned null. The name argument only labels the warning.
        btwo$mix(builder, class_1847.field_8991, gland, class_1847.field_8967, "mysterious_gland");
        btwo$mix(builder, class_1847.field_8991, witchWart, class_1847.field_8967, "witch_wart");
        btwo$mix(builder, class_1847.field_8991, soulFlux, class_1847.field_8967, "soul_flux");
        // effect potions
        builder.method_59705(class_1847.field_8999, class_1802.field_8680, class_1847.field_8968);
        builder.method_59705(class_1847.field_8999, class_1802.field_8135, class_1847.field_8987);
        // The gland gives field_8967 from the water potion but field_8963 from field_8999, so the
        // result depends on the potion it is added to.
        btwo$mix(builder, class_1847.field_8999, gland, class_1847.field_8963, "mysterious_gland");
        builder.method_59705(class_1847.field_8999, class_1802.field_17517, class_1847.field_8982);
        builder.method_59705(class_1847.field_8999, class_1802.field_8070, class_1847.field_8986);
        builder.method_59705(class_1847.field_8999, class_1802.field_8183, class_1847.field_8978);
        // venom sack
        btwo$mix(builder, class_1847.field_8991, venomSack, class_1847.field_8975, "venom_sack");
        btwo$mix(builder, class_1847.field_8967, venomSack, class_1847.field_8975, "venom_sack");
        btwo$mix(builder, class_1847.field_8999, venomSack, class_1847.field_8975, "venom_sack");
        btwo$mix(builder, class_1847.field_8986, venomSack, class_1847.field_8975, "venom_sack");
        btwo$mix(builder, class_1847.field_8978, venomSack, class_1847.field_8975, "venom_sack");
        btwo$mix(builder, class_1847.field_9003, venomSack, class_1847.field_8970, "venom_sack");
        btwo$mix(builder, class_1847.field_8965, venomSack, class_1847.field_8970, "venom_sack");
        btwo$mix(builder, class_1847.field_8968, venomSack, class_1847.field_8997, "venom_sack");
        btwo$mix(builder, class_1847.field_8981, venomSack, class_1847.field_9000, "venom_sack");
        btwo$mix(builder, class_1847.field_8987, venomSack, class_1847.field_8996, "venom_sack");
        btwo$mix(builder, class_1847.field_8969, venomSack, class_1847.field_8989, "venom_sack");
        btwo$mix(builder, class_1847.field_8963, venomSack, class_1847.field_9004, "venom_sack");
        btwo$mix(builder, class_1847.field_8980, venomSack, class_1847.field_8973, "venom_sack");
        btwo$mix(builder, class_1847.field_8982, venomSack, class_1847.field_9004, "venom_sack");
        btwo$mix(builder, class_1847.field_9002, venomSack, class_1847.field_9004, "venom_sack");
        btwo$mix(builder, class_1847.field_8972, venomSack, class_1847.field_8973, "venom_sack");
        // witch wart
        btwo$mix(builder, class_1847.field_8968, witchWart, class_1847.field_8981, "witch_wart");
        btwo$mix(builder, class_1847.field_8987, witchWart, class_1847.field_8969, "witch_wart");
        btwo$mix(builder, class_1847.field_8982, witchWart, class_1847.field_9002, "witch_wart");
        btwo$mix(builder, class_1847.field_8986, witchWart, class_1847.field_9003, "witch_wart");
        btwo$mix(builder, class_1847.field_8978, witchWart, class_1847.field_8965, "witch_wart");
        btwo$mix(builder, class_1847.field_8975, witchWart, class_1847.field_8970, "witch_wart");
        btwo$mix(builder, class_1847.field_8997, witchWart, class_1847.field_9000, "witch_wart");
        btwo$mix(builder, class_1847.field_8996, witchWart, class_1847.field_8989, "witch_wart");
        btwo$mix(builder, class_1847.field_8972, witchWart, class_1847.field_9002, "witch_wart");
        btwo$mix(builder, class_1847.field_8992, witchWart, class_1847.field_9003, "witch_wart");
        btwo$mix(builder, class_1847.field_8993, witchWart, class_1847.field_8965, "witch_wart");
        // soul flux
        btwo$mix(builder, class_1847.field_8963, soulFlux, class_1847.field_8980, "soul_flux");
        btwo$mix(builder, class_1847.field_9004, soulFlux, class_1847.field_8973, "soul_flux");
        btwo$mix(builder, class_1847.field_8982, soulFlux, class_1847.field_8972, "soul_flux");
        btwo$mix(builder, class_1847.field_8986, soulFlux, class_1847.field_8992, "soul_flux");
        btwo$mix(builder, class_1847.field_8978, soulFlux, class_1847.field_8993, "soul_flux");
        btwo$mix(builder, class_1847.field_9002, soulFlux, class_1847.field_8972, "soul_flux");
        btwo$mix(builder, class_1847.field_9003, soulFlux, class_1847.field_8992, "soul_flux");
        btwo$mix(builder, class_1847.field_8965, soulFlux, class_1847.field_8993, "soul_flux");
        // scute: resistance potions
        class_1792 scute = class_1802.field_47830;
        class_6880<class_1842> resistance = ScuteContent.RESISTANCE;
        class_6880<class_1842> resistanceLong = ScuteContent.LONG_RESISTANCE;
        class_6880<class_1842> resistanceStrong = ScuteContent.STRONG_RESISTANCE;
        builder.method_59705(class_1847.field_8991, scute, class_1847.field_8967);
        builder.method_59705(class_1847.field_8999, scute, resistance);
        // Witch wart turns plain and strong resistance into long, and soul flux turns plain and
        // long into strong, so long and strong can be swapped back and forth. All four mixes are
        // skipped if their mod item is missing.
        btwo$mix(builder, resistance, witchWart, resistanceLong, "witch_wart");
        btwo$mix(builder, resistanceStrong, witchWart, resistanceLong, "witch_wart");
        btwo$mix(builder, resistance, soulFlux, resistanceStrong, "soul_flux");
        btwo$mix(builder, resistanceLong, soulFlux, resistanceStrong, "soul_flux");
        // This is logged after the registrations even if some mixes were skipped. The mod id is
        // passed as the placeholder argument.
        BetterThanWolvesTilling.LOGGER.info("[{}] Replaced vanilla brewing with the BTW potion system.",
                "better-than-ocelots");
        ci.cancel();
    }

    /**
     * Registers from plus ingredient giving to, but only when the ingredient exists. A null
     * ingredient logs a warning naming it and returns, so one missing mod item costs only that mix
     * and never reaches the builder.
     */
    private static void btwo$mix(class_1845.class_9665 builder,
                                 class_6880<class_1842> from, class_1792 ingredient,
                                 class_6880<class_1842> to, String name) {
        if (ingredient == null) {
            BetterThanWolvesTilling.LOGGER.warn("[{}] Brewing ingredient '{}' is missing; skipping a mix.",
                    "better-than-ocelots", name);
            return;
        }
        builder.method_59705(from, ingredient, to);
    }

    /**
     * Resolves namespace:path in the item registry and returns null when the id isn't registered.
     * The contains check runs before the lookup. A result equal to field_8162 is also turned into
     * null, so that item never becomes an ingredient.
     */
    private static class_1792 btwo$item(String namespace, String path) {
        class_2960 id = class_2960.method_60655(namespace, path);
        if (!class_7923.field_41178.method_10250(id)) return null;
        class_1792 item = class_7923.field_41178.method_10223(id);
        return item == class_1802.field_8162 ? null : item;
    }
}
