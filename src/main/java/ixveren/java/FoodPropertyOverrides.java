/*
 * Registers two default-component modifiers. One replaces the food component of three animageddon
 * items, and the other sets three components on self_sustainable:wicker_weaving. Items are looked
 * up through BtwVillagerLogic.modItem, and a null result means the mod is absent: a message is
 * logged and that item is left unchanged.
 */
package ixveren.java;

import ixveren.java.villager.BtwVillagerLogic;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1792;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

public final class FoodPropertyOverrides {
    private FoodPropertyOverrides() {}

    /**
     * Built from 2 and 0.0F, with no raw or cooked preset from BtwFoods.
     */
    private static final class_4174 BURNED_MEAT = new class_4174.class_4175()
            .method_19238(2).method_19237(0.0F).method_19242();

    public static void register() {
        DefaultItemComponentEvents.MODIFY.register(context -> {
            apply(context, "cheval", BtwFoods.RAW_MEAT);
            apply(context, "cooked_cheval", BtwFoods.COOKED_MEAT);
            apply(context, "burned_meat", BURNED_MEAT);
        });

        // Registered as a separate handler, so a missing animageddon item does not stop the wicker
        // change.
        DefaultItemComponentEvents.MODIFY.register(FoodPropertyOverrides::btwo$retimeWickerWeaving);
    }

    private static void apply(DefaultItemComponentEvents.ModifyContext context,
                              String path, class_4174 food) {
        // Each missing item is logged and skipped on its own, so the other two entries still
        // apply.
        class_1792 item = BtwVillagerLogic.modItem("animageddon", path);
        if (item == null) {
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] animageddon:{} not present; food values unchanged.",
                    "better-than-ocelots", path);
            return;
        }
        context.modify(item, b -> b.method_57840(class_9334.field_50075, food));
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Rewrote food values for animageddon:{}.", "better-than-ocelots", path);
    }

    private static void btwo$retimeWickerWeaving(DefaultItemComponentEvents.ModifyContext context) {
        class_1792 wickerWeaving = BtwVillagerLogic.modItem("self_sustainable", "wicker_weaving");
        if (wickerWeaving == null) {
            BetterThanWolvesTilling.LOGGER.warn(
                    "[{}] self_sustainable:wicker_weaving not found; leaving its timing alone.",
                    "better-than-ocelots");
            return;
        }
        // Sets field_50072 to 600, field_50071 to 1 and field_49629 to 0 in one modify call. The
        // log message ties the 600 to a weaving time of 2400 ticks.
        context.modify(wickerWeaving, b -> {
            b.method_57840(class_9334.field_50072, 600);
            b.method_57840(class_9334.field_50071, 1);
            b.method_57840(class_9334.field_49629, 0);
        });
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Wicker Weaving max damage set to 600 - weaving now takes 2400 ticks, like Sinew Extraction. "
                        + "If weaving is still instant, this line ran and something else is overriding the component.",
                "better-than-ocelots");
    }
}
