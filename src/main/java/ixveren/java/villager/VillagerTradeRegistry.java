/*
 * Registers a type whose factory is the BtwTradeMenu constructor under the
 * "better-than-ocelots:btw_trade" id, stores the result in a static field and logs the
 * registration.
 */
package ixveren.java.villager;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public final class VillagerTradeRegistry {

    private VillagerTradeRegistry() {}

    /**
     * Stays null until register() runs, so code that reads it must run after that call.
     */
    public static class_3917<BtwTradeMenu> BTW_TRADE_MENU;

    public static void register() {
        BTW_TRADE_MENU = class_2378.method_10230(
                class_7923.field_41187,
                id("btw_trade"),
                new class_3917<>(BtwTradeMenu::new, class_7701.field_40182));

        BetterThanWolvesTilling.LOGGER.info("[{}] BTW villager trade menu registered.", "better-than-ocelots");
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
