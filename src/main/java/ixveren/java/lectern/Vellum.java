/*
 * Registers one plain item under the "better-than-ocelots" namespace, logs it, and adds it to a
 * vanilla creative tab through a Fabric item-group event. The static field stays null until
 * register runs, so the tab callback and the stack check test it first. If register has not run,
 * the tab gets nothing and no stack counts as vellum.
 */
package ixveren.java.lectern;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class Vellum {

    /** null until registration; every reference below null-guards against that. */
    public static class_1792 VELLUM;

    private Vellum() {
    }

    public static void register() {
        VELLUM = class_2378.method_10230(class_7923.field_41178, id("vellum"),
                new class_1792(new class_1792.class_1793()));
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered vellum.", "better-than-ocelots");
    }

    /** Adds the item to a vanilla creative tab. */
    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            if (VELLUM != null) {
                entries.method_45421(VELLUM);
            }
        });
    }

    public static boolean is(class_1799 stack) {
        return VELLUM != null && stack.method_31574(VELLUM);
    }

    /**
     * This namespace and path match the vellum product that LoomMachine.resultFor looks up by id.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
