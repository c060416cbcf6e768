/*
 * Runs once when the client starts and connects the mod's client-only parts: screens for its
 * menus, block entity renderers, render types for non-opaque blocks and fluids, a fixed cistern
 * tint, item model properties, tooltips, sounds and overlays. Content that may be absent is
 * guarded in three ways: a loaded-mod check plus a null check, a null check alone, or an Optional
 * registry lookup. Because of these guards the initializer still finishes when that content is
 * missing. This class keeps no state of its own; each call hands its work to another class or
 * registry.
 */
package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.battery.BatteryContent;
import ixveren.java.blastfurnace.BlastFurnaceContent;
import ixveren.java.client.blastfurnace.BlastFurnaceRenderer;
import ixveren.java.client.enchanter.InfernalEnchanterScreen;
import ixveren.java.client.enchanter.InfernalEnchanterSkullRenderer;
import ixveren.java.client.fletching.FletchingScreen;
import ixveren.java.client.fuel.FuelTooltip;
import ixveren.java.client.generator.GeneratorSounds;
import ixveren.java.client.reef.HeartbeatClient;
import ixveren.java.client.scute.ArmadilloInputSender;
import ixveren.java.client.scute.ScuteTooltips;
import ixveren.java.client.scute.TurtleShieldRendering;
import ixveren.java.client.smelter.SmelterCracks;
import ixveren.java.client.smelter.SoulLavaRendering;
import ixveren.java.client.tools.ToolVariantModels;
import ixveren.java.client.trim.GuestRoomDeathScreen;
import ixveren.java.client.trim.TrimBowPull;
import ixveren.java.client.trim.TrimStonereader;
import ixveren.java.client.villager.BtwTradeScreen;
import ixveren.java.coating.MembraneCoating;
import ixveren.java.enchanter.EnchanterRegistry;
import ixveren.java.fertilizer.Keratin;
import ixveren.java.fletching.FletchingRegistry;
import ixveren.java.generator.GeneratorContent;
import ixveren.java.soulcatcher.SoulCatcher;
import ixveren.java.vessel.VesselOfDragonRegistry;
import ixveren.java.villager.VillagerTradeRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5616;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class BetterThanWolvesTillingClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BetterThanWolvesTilling.LOGGER.info("[better-than-ocelots] Client initializer running (confirms the client source set loaded).");
        LoomAssetCheck.register();
        // Blast furnace — only when self_sustainable is present.
        if (FabricLoader.getInstance().isModLoaded("self_sustainable")
                && BlastFurnaceContent.BLOCK_ENTITY != null) {
            // Both checks must hold, so the renderer and the blast furnace render types are
            // registered together or not at all.
            BlockEntityRendererRegistry.register(BlastFurnaceContent.BLOCK_ENTITY, BlastFurnaceRenderer::new);
            BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(),
                    BlastFurnaceContent.BLAST_FURNACE, BlastFurnaceContent.BLAST_FURNACE_MORTARED);
        }
        CementFluidRendering.register();
        PurpleMoon.register();
        // Binds the enchanter menu type to its screen constructor, and its block entity to the
        // skull renderer; the trade and fletching menus get the same menu-to-screen pairing below.
        class_3929.method_17542(EnchanterRegistry.INFERNAL_ENCHANTER_MENU, InfernalEnchanterScreen::new);
        class_5616.method_32144(EnchanterRegistry.INFERNAL_ENCHANTER_BE, InfernalEnchanterSkullRenderer::new);

        HeartbeatClient.register();

        class_3929.method_17542(VillagerTradeRegistry.BTW_TRADE_MENU, BtwTradeScreen::new);
        class_3929.method_17542(FletchingRegistry.FLETCHING_MENU, FletchingScreen::new);

        // A vanilla block is moved to the same render type that is used below for the soul
        // catcher, keratin farmland, vessel and battery blocks.
        BlockRenderLayerMap.INSTANCE.putBlock(class_2246.field_10362, class_1921.method_23581());
        TurtleShieldRendering.register();
        ScuteTooltips.register();
        ArmadilloInputSender.register();
        // Cistern: translucent layer with a fixed block tint.
        BlockRenderLayerMap.INSTANCE.putBlock(MembraneCoating.CISTERN, class_1921.method_23583());
        // The provider ignores state, level, position and tint index and always returns 0xE7D0C8
        // (red 231, green 208, blue 200). Every tinted face of the cistern therefore gets the same
        // colour.
        ColorProviderRegistry.BLOCK.register((state, level, pos, tintIndex) -> 0xE7D0C8, MembraneCoating.CISTERN);
        BlockRenderLayerMap.INSTANCE.putBlock(SoulCatcher.BLOCK, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(),
                Keratin.FARMLAND_KERATIN, Keratin.FARMLAND_FERTILIZED_KERATIN);
        // Optional block from another mod; only present when that mod is installed.
        class_7923.field_41175.method_17966(class_2960.method_60655("vegehenna", "farmland_fertilized"))
                .ifPresent(block -> BlockRenderLayerMap.INSTANCE.putBlock(block, class_1921.method_23581()));
        BlockRenderLayerMap.INSTANCE.putBlock(VesselOfDragonRegistry.VESSEL_BLOCK, class_1921.method_23581());
        // Hands GeneratorSounds::tick to GeneratorContent through a shared static field rather
        // than a direct reference; until this line runs, the field keeps whatever value
        // GeneratorContent gave it.
        GeneratorContent.CLIENT_SOUND_HOOK = GeneratorSounds::tick;
        // The battery block can be null, and in that case no render type is set for it.
        if (BatteryContent.BATTERY_BLOCK != null) {
            BlockRenderLayerMap.INSTANCE.putBlock(BatteryContent.BATTERY_BLOCK, class_1921.method_23581());
        }
        MoonDarknessConfig.load();
        HeadcrabOverlayRenderer.register();
        MaceHammerOutline.register();
        StrongholdMapModelProperty.register();
        ExplorerMapModelProperty.register();
        TotemSecondUseModelProperty.register();
        TrimBowPull.register();
        TrimStonereader.register();
        SmelterCracks.register();
        SoulLavaRendering.register();
        GuestRoomDeathScreen.register();
        ToolVariantModels.register();
        FuelTooltip.register();
        // Replaces the vanilla compass angle property so it follows a lodestone tracker or falls
        // back to the world spawn.
        BeaconCompassOverride.register();
        // Does nothing when FishingBait.BAITED_FISHING_ROD is null, so no extra guard is needed
        // here.
        BaitedRodModelProperty.register();
        SparseGrassColors.register();
    }
}
