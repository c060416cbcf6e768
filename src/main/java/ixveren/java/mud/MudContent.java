/*
 * Creates and registers the Loose Mud block and slab, with properties copied from vanilla mud, a
 * block item for each, and the plain Pile of Mud item. It then lists all three in one creative tab
 * and hooks up the collapse listener. The public static fields stay null until register runs, and
 * MudCollapse and MudSlabBlock read them, so register has to run before either uses them.
 */
package ixveren.java.mud;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registers Loose Mud, its slab, the Pile of Mud item and the mud collapse
 * rule, and adds them to the creative inventory.
 */
public final class MudContent {

    private MudContent() {
    }

    /**
     * Assigned by register and null before it; other classes compare block states against these.
     */
    public static class_2248 MUD_LOOSE;
    public static class_2248 SLAB_MUD_LOOSE;
    public static class_1792 PILE_MUD;

    public static void register() {
        MUD_LOOSE = class_2378.method_10230(
                class_7923.field_41175,
                id("mud_loose"),
                new MudLooseBlock(class_4970.class_2251.method_9630(class_2246.field_37576)));
        SLAB_MUD_LOOSE = class_2378.method_10230(
                class_7923.field_41175,
                id("slab_mud_loose"),
                new MudSlabBlock(class_4970.class_2251.method_9630(class_2246.field_37576)));

        // Each block gets a block item under the same id, so it can be held and placed.
        class_2378.method_10230(class_7923.field_41178, id("mud_loose"),
                new class_1747(MUD_LOOSE, new class_1792.class_1793()));
        class_2378.method_10230(class_7923.field_41178, id("slab_mud_loose"),
                new class_1747(SLAB_MUD_LOOSE, new class_1792.class_1793()));

        PILE_MUD = class_2378.method_10230(
                class_7923.field_41178,
                id("pile_mud"),
                new class_1792(new class_1792.class_1793()));

        // Runs whenever that tab's entries are built, adding the three entries in this order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            entries.method_45421(MUD_LOOSE);
            entries.method_45421(SLAB_MUD_LOOSE);
            entries.method_45421(PILE_MUD);
        });

        // Called only after MUD_LOOSE and SLAB_MUD_LOOSE are assigned, since the collapse listener
        // compares broken states against them.
        MudCollapse.register();

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Loose Mud registered - mud now digs to Loose Mud with an iron shovel and to 6 Piles of Mud without.",
                "better-than-ocelots");
    }

    private static class_2960 id(String path) {
        // Every id here uses the better-than-ocelots namespace, e.g. id("pile_mud") gives
        // better-than-ocelots:pile_mud.
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
