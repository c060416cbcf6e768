package ixveren.java.vessel;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registers the Vessel of the Dragon: its block, its item (the cleric's level 2 item)
 * and the block entity that holds its experience.
 */
public final class VesselOfDragonRegistry
{
    public static class_2248 VESSEL_BLOCK;
    public static class_1792 VESSEL_ITEM;
    public static class_2591<VesselOfDragonBlockEntity> VESSEL_BLOCK_ENTITY;

    private VesselOfDragonRegistry() {}

    public static void register()
    {
        VESSEL_BLOCK = class_2378.method_10230(class_7923.field_41175,
            BetterThanWolvesTilling.id("vessel_of_the_dragon"),
            new VesselOfDragonBlock(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16023)
                .method_9629(3.5F, 6.0F)
                .method_9626(class_2498.field_11544)
                .method_22488()));
        VESSEL_ITEM = class_2378.method_10230(class_7923.field_41178,
            BetterThanWolvesTilling.id("vessel_of_the_dragon"),
            new class_1747(VESSEL_BLOCK, new class_1792.class_1793()));
        VESSEL_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181,
            BetterThanWolvesTilling.id("vessel_of_the_dragon"),
            class_2591.class_2592.<VesselOfDragonBlockEntity>method_20528(VesselOfDragonBlockEntity::new,
                VESSEL_BLOCK).method_11034(null));

        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Vessel of the Dragon registered - it holds experience and spills it when broken.",
            "better-than-ocelots");
    }

    /** Adds the vessel to the Functional Blocks tab. */
    public static void registerCreativeTab()
    {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
            .register(entries -> entries.method_45421(VESSEL_ITEM));
    }
}
