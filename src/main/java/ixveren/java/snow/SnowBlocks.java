/*
 * Creates the four snow blocks, registers each one under the better-than-ocelots namespace
 * together with a block item of the same id, and adds them to one creative tab. The public fields
 * stay null until register runs. The block classes read them, for example when loose snow hardens
 * into SOLID_SNOW, so they rely on register having been called first.
 */
package ixveren.java.snow;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * BTW's snow blocks: {@link LooseSnowBlock}/{@link LooseSnowSlabBlock} hardening
 * into {@link SolidSnowBlock}/{@link SolidSnowSlabBlock} in cold conditions.
 */
public final class SnowBlocks {
    public static class_2248 LOOSE_SNOW;
    public static class_2248 LOOSE_SNOW_SLAB;
    public static class_2248 SOLID_SNOW;
    public static class_2248 SOLID_SNOW_SLAB;

    private SnowBlocks() {}

    public static void register() {
        // Loose blocks get destroy speed 0.2 plus a 0.8 value from method_23351; solid blocks get
        // 0.5 with no extra setting.
        LOOSE_SNOW = put("loose_snow", new LooseSnowBlock(props(0.2F).method_23351(0.8F)));
        LOOSE_SNOW_SLAB = put("loose_snow_slab", new LooseSnowSlabBlock(props(0.2F).method_23351(0.8F)));
        SOLID_SNOW = put("solid_snow", new SolidSnowBlock(props(0.5F)));
        SOLID_SNOW_SLAB = put("solid_snow_slab", new SolidSnowSlabBlock(props(0.5F)));

        // The four entries are appended to that tab in this order whenever its contents are built.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            entries.method_45421(LOOSE_SNOW);
            entries.method_45421(LOOSE_SNOW_SLAB);
            entries.method_45421(SOLID_SNOW);
            entries.method_45421(SOLID_SNOW_SLAB);
        });

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] BTW snow registered: loose snow (+slab) hardening into solid snow (+slab).",
                "better-than-ocelots"
        );
    }

    /**
     * Shared settings for all four blocks; only the destroy speed passed in differs.
     */
    private static class_4970.class_2251 props(float destroySpeed) {
        return class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16022)
                .method_9632(destroySpeed)
                .method_9626(class_2498.field_11548);
    }

    private static class_2248 put(String path, class_2248 block) {
        class_2960 id = class_2960.method_60655("better-than-ocelots", path);
        class_2378.method_10230(class_7923.field_41175, id, block);
        // The item reuses the block's id, so the block and its item share one name.
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }
}
