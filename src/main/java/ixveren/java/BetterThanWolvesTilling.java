package ixveren.java;

import ixveren.java.armor.BtwArmorStats;
import ixveren.java.battery.BatteryContent;
import ixveren.java.blastfurnace.BlastFurnaceContent;
import ixveren.java.bloodwood.BloodWoodTree;
import ixveren.java.bucket.ObsidianBuckets;
import ixveren.java.cement.Cement;
import ixveren.java.coating.MembraneCoating;
import ixveren.java.compass.RecoveryCompassKeep;
import ixveren.java.enchanter.EnchanterRegistry;
import ixveren.java.ender.EnderEyeSummon;
import ixveren.java.enderchest.EnderChestNetworks;
import ixveren.java.fertilizer.Keratin;
import ixveren.java.fishing.BoneCarving;
import ixveren.java.fishing.FishingBait;
import ixveren.java.fletching.FletchingRegistry;
import ixveren.java.fuel.FuelTables;
import ixveren.java.fuel.OvenFeedHandler;
import ixveren.java.generator.GeneratorContent;
import ixveren.java.hunger.AnimalHungerRegistry;
import ixveren.java.junglespider.AnimageddonIntegration;
import ixveren.java.junglespider.JungleSpiderRegistry;
import ixveren.java.knitting.BtwKnittingLootFix;
import ixveren.java.lectern.EmptyQuillAndInk;
import ixveren.java.lectern.EmptyScroll;
import ixveren.java.lectern.LecternScrolls;
import ixveren.java.lectern.QuillAndInk;
import ixveren.java.lectern.Vellum;
import ixveren.java.loom.LoomMachine;
import ixveren.java.mace.MaceHammer;
import ixveren.java.map.StrongholdMap;
import ixveren.java.movement.SoftGround;
import ixveren.java.mud.MudContent;
import ixveren.java.mushroom.CookedMushrooms;
import ixveren.java.phantom.MoonPhantoms;
import ixveren.java.pisa.ProgressiveSpeedup;
import ixveren.java.pistonshovel.PistonShovel;
import ixveren.java.poseidon.PoseidonsSpirit;
import ixveren.java.possession.PossessedCreatures;
import ixveren.java.possession.PossessionSources;
import ixveren.java.questbook.BeginnersGuideQuests;
import ixveren.java.raid.RaidEvokerBan;
import ixveren.java.reef.ReefContent;
import ixveren.java.scute.ScuteContent;
import ixveren.java.smallrock.SmallRock;
import ixveren.java.smelter.IndustrialSmelter;
import ixveren.java.smelter.SoulLavaFluid;
import ixveren.java.smoker.SmokerInteraction;
import ixveren.java.snow.SnowBlocks;
import ixveren.java.soulcatcher.SoulCatcher;
import ixveren.java.sparse.SparseGrass;
import ixveren.java.sparse.SparseSlabs;
import ixveren.java.stake.StakeBlocks;
import ixveren.java.stonecutter.StoneCutting;
import ixveren.java.strata.GildedBlackstoneMining;
import ixveren.java.strata.LooseBrickBlocks;
import ixveren.java.strata.StoneSlabsStairs;
import ixveren.java.structure.MonumentTreasureRetrofit;
import ixveren.java.structure.SwampHutFurnisher;
import ixveren.java.sturdytrees.SturdyTreesDustSawLootFix;
import ixveren.java.tools.CopperTools;
import ixveren.java.tools.NetheriteChisel;
import ixveren.java.tools.ToolVariants;
import ixveren.java.totem.TotemSecondUse;
import ixveren.java.trident.BrokenTridentContent;
import ixveren.java.trident.BrokenTridentLightning;
import ixveren.java.trim.TrimBarnRaiser;
import ixveren.java.trim.TrimGuestRoom;
import ixveren.java.trim.TrimMovement;
import ixveren.java.vessel.DragonOrbMarking;
import ixveren.java.vessel.RedXpOrbs;
import ixveren.java.vessel.VesselOfDragonRegistry;
import ixveren.java.vessel.VesselOfDragonTempleSpawner;
import ixveren.java.villager.BtoMapDecorations;
import ixveren.java.villager.VillagerTradeRegistry;
import ixveren.java.vines.VineAttachment;
import ixveren.java.wireless.WirelessContent;
import ixveren.java.worldgen.AncientDebrisOverworldGen;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1495;
import net.minecraft.class_1498;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterThanWolvesTilling implements ModInitializer {
    public static final String MOD_ID = "better-than-ocelots";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** Build marker - logged at startup so a stale jar in the mods folder is obvious in the log. */
    public static final String BUILD = "v485";

    /** Hemp seeds (item id `bwt:hemp_seeds`). Optional: if the mod isn't installed the lookup
     *  defaults to air and the drop is simply skipped. */
    private static final class_2960 HEMP_SEEDS_ID = class_2960.method_60655("bwt", "hemp_seeds");

    /** Chance that tilling grass also drops hemp seeds. */
    private static final float HEMP_SEED_CHANCE = 0.1F;

    /** Till times in seconds per hoe tier, before Efficiency. */
    private static final float SECONDS_IRON = 2.0F;
    private static final float SECONDS_GOLD = 1.5F;
    private static final float SECONDS_NETHERITE = 1.0F;
    private static final float SECONDS_DIAMOND = 1.0F;
    /** Stone and wooden hoes, and any other hoe. */
    private static final float SECONDS_FALLBACK = 2.0F;

    /**
     * Registers a built-in resource pack from this mod's own container. It needs the container, so
     * it returns early and only logs a warning if the loader cannot find it.
     */
    private static void registerCompatResourcePack() {
        try {
            ModContainer container = FabricLoader.getInstance()
                    .getModContainer(MOD_ID).orElse(null);
            if (container == null) {
                LOGGER.warn("[{}] Could not find own mod container - compat resource pack not registered.", MOD_ID);
                return;
            }
            // Registered ALWAYS_ENABLED so it overrides other mods' assets.
            boolean enabled = ResourceManagerHelper.registerBuiltinResourcePack(
                    class_2960.method_60655(MOD_ID, "bto_compat"), container,
                    class_2561.method_43470("Better Than Ocelots - Compatibility"),
                    ResourcePackActivationType.ALWAYS_ENABLED);
            LOGGER.info("[{}] Compat resource pack registered = {} (overrides for bwt, tough_environment, btwr and vegehenna assets).", MOD_ID, enabled);
        } catch (Throwable t) {
            // A failed optional-overlay registration must never crash the mod.
            LOGGER.warn("[{}] Compat resource pack could not be registered; other mods' assets will not be overridden.", MOD_ID, t);
        }
    }

    @Override
    public void onInitialize() {
        // Logging this first makes it the earliest line for this mod in the log, before any
        // registration below can fail.
        LOGGER.info("[{}] ===== BUILD {} ===== (if this is not the version you just installed, the old jar is still in the mods folder)", MOD_ID, BUILD);
        LOGGER.info("[{}] BTW-style hold-to-till registered (grass -> dirt -> farmland).", MOD_ID);
        registerCompatResourcePack();
        ModAttachments.register();
        SquidSpawning.register();

        // Ancient Debris unlock stat: re-checked and synced for each player on join.
        AncientDebrisUnlockStat.register();
        // Runs on every join, not only the first one, so the stat is brought up to date even if
        // the unlock happened while the player was offline.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> AncientDebrisUnlockStat.checkAndSync(handler.method_32311()));
        // When this mob dies, re-check the unlock for every online player.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only deaths of this one entity type trigger the re-check. All other deaths return at
            // once.
            if (entity.method_5864() != class_1299.field_6119) return;
            // Without a server there is no player list to walk, so the handler does nothing.
            if (entity.method_5682() == null) return;
            for (class_3222 p : entity.method_5682().method_3760().method_14571()) {
                AncientDebrisUnlockStat.checkAndSync(p);
            }
        });

        NetheriteArmorSetBonus.register();

        ArcaneScrolls.register();
        ArcaneScrollDrops.register();
        ArcaneScrolls.registerCreativeTab();

        Vellum.register();
        Vellum.registerCreativeTab();
        EmptyScroll.register();
        EmptyScroll.registerCreativeTab();
        QuillAndInk.register();
        QuillAndInk.registerCreativeTab();
        EmptyQuillAndInk.register();
        EmptyQuillAndInk.registerCreativeTab();
        LecternScrolls.announce();

        BtwMiscItems.register();
        CarrotCake.register();
        CookedMushrooms.register();
        // A lone bow in the crafting grid salvages into string, leaving sticks behind.
        BowSalvageRecipe.register();
        BtwMiscItems.registerCreativeTab();
        CookedMushrooms.registerCreativeTab();
        CookedMushrooms.registerHungerPips();
        BtwMobDrops.register();
        TheBeast.register();
        PossessionSources.register();
        PossessedCreatures.register();
        AnimalHungerRegistry.register();

        BtwMiscBlocks.register();
        BtwMiscBlocks.registerCreativeTab();

        BeaconStatusEffects.register();
        BeaconEffects.register();

        EnderChestNetworks.register();

        PileOfSoulSand.register();
        PileOfSoulSand.registerCreativeTab();

        VillageAbandonment.register();

        FoodPropertyOverrides.register();
        FoodSaturation.register();

        FishingBait.register();
        BoneCarving.register();

        PistonShovel.register();

        SparseGrass.register();
        SparseSlabs.register();

        BatteryContent.register();

        GeneratorContent.register();

        WirelessContent.register();

        PoseidonsSpirit.register();

        BrokenTridentContent.register();
        MonumentTreasureRetrofit.register();
        BrokenTridentLightning.register();
        RaidEvokerBan.register();
        BtoMapDecorations.register();

        MaceHammer.register();

        StrongholdMap.register();

        EnderEyeSummon.register();

        TotemSecondUse.register();

        RecoveryCompassKeep.register();

        BloodWoodTree.register();
        ModernMillStone.registerCreativeTab();
        RawMeatPoisoning.register();

        SurfaceMonsterSpawning.register();
        SpiderSpawnBoost.register();

        CaveMonsterSpawning.register();

        TuffLayer.register();

        EnchanterRegistry.register();

        VillagerTradeRegistry.register();

        Weeds.register();
        Keratin.register();
        ScuteContent.register();
        SoulCatcher.register();
        MembraneCoating.register();
        ReefContent.register();
        FlowerEffects.register();
        ProgressiveSpeedup.register();
        OvenLootFix.register();
        MasonryBreakSound.register();
        // Optional-mod compat, only when that mod is loaded.
        if (FabricLoader.getInstance().isModLoaded("btwknitting")) {
            BtwKnittingLootFix.register();
            LOGGER.info("[{}] btwknitting detected - sheep loot fix and knitting-completion redirect active.", MOD_ID);
        }
        if (FabricLoader.getInstance().isModLoaded("sturdy_trees")) {
            SturdyTreesDustSawLootFix.register();
            LOGGER.info("[{}] sturdy_trees detected - dust_saw -> bwt:saw_dust replacement active (mining loot tables; crafting byproducts handled in RecipeManagerPlanksMixin).", MOD_ID);
        }

        // Attacking an animal makes it panic away from the player.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
            // Any attacked entity that passes the animal instanceof check panics. The same result
            // is returned whether or not it panicked, so this handler never changes the outcome of
            // the attack.
            if (!world.method_8608() && entity instanceof class_1429 animal) {
                AnimalPanic.panicFrom(player, animal);
            }
            return class_1269.field_5811;
        });
        // Hitting or breaking a block that isn't a silent plant panics nearby animals,
        // unless the player counts as a calm presence.
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            // The block state is read here, because this callback is not given one. The break
            // callback below uses the state it is passed.
            if (!world.method_8608() && !AnimalPanic.isCalmPresence(player)
                    && !AnimalPanic.isSilentPlant(world, pos, world.method_8320(pos))) {
                AnimalPanic.panicAnimalsNear(world, pos, AnimalPanic.PANIC_RADIUS);
            }
            return class_1269.field_5811;
        });
        // Uses the same three conditions as the attack handler, so hitting a block and breaking it
        // scare animals under identical rules.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (!world.method_8608() && !AnimalPanic.isCalmPresence(player) && !AnimalPanic.isSilentPlant(world, pos, state)) {
                AnimalPanic.panicAnimalsNear(world, pos, AnimalPanic.PANIC_RADIUS);
            }
        });
        // These animals, when hurt by a mob, panic together with the animals around them.
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamageTaken, damageTaken, blocked) -> {
            // The cast below relies on each of these three types being a class_1429. Damage from a
            // source that is not a class_1308 is ignored.
            if ((entity instanceof class_1430 || entity instanceof class_1498 || entity instanceof class_1495)
                    && source.method_5529() instanceof class_1308) {
                AnimalPanic.panicAnimalAndNearby((class_1429) entity);
            }
        });

        AncientDebrisOverworldGen.register();

        HempShearHarvest.register();

        BerryBushThorns.register();

        SuspiciousStew.register();

        SmallRock.register();

        MudContent.register();
        SoftGround.register();

        VineAttachment.register();
        FuelTables.register();
        // These three registrations are gated together on one optional mod id. They are either all
        // active or all absent.
        if (FabricLoader.getInstance().isModLoaded("self_sustainable")) {
            OvenFeedHandler.register();
            SmokerInteraction.register();
            BlastFurnaceContent.register();
        }
        SoulLavaFluid.register();
        ObsidianBuckets.register();
        IndustrialSmelter.register();
        CoarseDirtLoot.register();
        FletchingRegistry.register();
        MoonPhantoms.register();
        Cement.register();
        LoomMachine.register();
        SwampHutFurnisher.register();
        BtwArmorStats.register();
        CopperTools.register();
        NetheriteChisel.register();
        TrimMovement.register();
        TrimBarnRaiser.register();
        TrimGuestRoom.register();
        RecipeDiagnostics.register();
        IngredientCacheRepair.register();
        StrataStones.register();
        StrataStones.registerCreativeTab();
        LooseBrickBlocks.register();
        LooseBrickBlocks.registerCreativeTab();
        StoneSlabsStairs.register();
        StoneSlabsStairs.registerCreativeTab();
        SnowBlocks.register();
        StoneCutting.register();
        StakeBlocks.register();
        GildedBlackstoneMining.register();
        ToolVariants.register();
        VesselOfDragonRegistry.register();
        VesselOfDragonRegistry.registerCreativeTab();
        DragonOrbMarking.register();
        RedXpOrbs.register();
        VesselOfDragonTempleSpawner.register();

        JungleSpiderRegistry.registerItems();
        JungleSpiderRegistry.registerCreativeTab();
        // Spawning and the spawn egg are only wired when animageddon is available.
        if (AnimageddonIntegration.isAvailable()) {
            JungleSpiderRegistry.registerSpawnPlacement();
            JungleSpiderRegistry.registerBiomeSpawns();
            JungleSpiderRegistry.registerSpawnEgg();
            LOGGER.info("[{}] animageddon detected - Jungle Spider feature set (web-shooting, sunlight immunity, always-Hard-mode damage/venom, cobweb/poison immunity, natural spawning, spawn egg, drops) active.", MOD_ID);
        }

        BeginnersGuideQuests.install();
    }

    // Blocks that can be tilled. Grass: grass block, podzol and sparse grass. Dirt: dirt, coarse dirt,
    // rooted dirt, dirt path and tough_environment's loose / packed dirt.
    public static boolean isTillable(class_2680 state) {
        return isTillableGrass(state) || isTillableDirt(state);
    }

    // tough_environment's loose and packed dirt, when that mod is present; absent ids resolve to air.
    private static final class_2960 LOOSE_DIRT_ID = class_2960.method_60655("tough_environment", "dirt_loose");
    private static final class_2960 PACKED_EARTH_ID = class_2960.method_60655("tough_environment", "dirt_packed");

    private static boolean isTillableGrass(class_2680 state) {
        return state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10520)
                || SparseGrass.isSparseGrass(state);
    }

    private static boolean isTillableDirt(class_2680 state) {
        return state.method_27852(class_2246.field_10566) || state.method_27852(class_2246.field_10253)
                || state.method_27852(class_2246.field_28685)
                || state.method_27852(class_2246.field_10194)
                || isBlock(state, LOOSE_DIRT_ID) || isBlock(state, PACKED_EARTH_ID);
    }

    /** True iff {@code state} is the registered block {@code id} (false if the mod isn't installed). */
    private static boolean isBlock(class_2680 state, class_2960 id) {
        // The lookup falls back to air for an unknown id.
        class_2248 block = class_7923.field_41175.method_10223(id);
        // The air check is required. Without it, a missing mod would make this return true for
        // every air block, and air would become tillable.
        return block != class_2246.field_10124 && state.method_27852(block); // method_10223 -> air fallback
    }

    /**
     * Till time in seconds for a tool, or a value {@code <= 0} if it can't till. The hoe's base time
     * is scaled by {@link #efficiencyFactor} when the tool carries Efficiency.
     */
    public static float tillSecondsFor(class_1799 stack) {
        float base = baseTillSecondsFor(stack);
        // A negative base is the "not a hoe" signal and is passed through unscaled. Example: an
        // iron hoe with Efficiency II and tool speed 8 takes 2.0 * 8 / 13 ≈ 1.23 s.
        return base <= 0 ? base : base * efficiencyFactor(stack);
    }

    /**
     * The un-enchanted till time for an item by hoe tier. {@code -1} if the item isn't a hoe.
     */
    private static float baseTillSecondsFor(class_1799 stack) {
        class_1792 item = stack.method_7909();
        // The exact tier checks must come before the generic instanceof test below, or every
        // vanilla hoe would fall into the fallback time.
        if (item == class_1802.field_22026) return SECONDS_NETHERITE; // netherite hoe
        if (item == class_1802.field_8527) return SECONDS_DIAMOND;
        if (item == class_1802.field_8303) return SECONDS_GOLD;
        if (item == class_1802.field_8609) return SECONDS_IRON;
        if (item == class_1802.field_8431 || item == class_1802.field_8167) return SECONDS_FALLBACK; // stone / wooden hoe
        // Catches any other item of the hoe class, modded hoes included.
        if (item instanceof class_1794) return SECONDS_FALLBACK;
        return -1.0F; // not a hoe
    }

    /**
     * Multiplier on the till time for a tool's Efficiency level: {@code speed / (speed + level^2 + 1)},
     * where {@code speed} is the fastest mining speed among the tool's rules (at least 1).
     * Returns 1.0 (no change) without Efficiency.
     */
    private static float efficiencyFactor(class_1799 stack) {
        int level = 0;
        // The default is the empty enchantment component, so the loop below runs over nothing on
        // an unenchanted stack instead of failing on null.
        class_9304 enchantments = stack.method_57825(class_9334.field_49633, class_9304.field_49385);
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : enchantments.method_57539()) {
            // Only the Efficiency entry sets the level. If several entries matched, the last one
            // would win.
            if (entry.getKey().method_40225(class_1893.field_9131)) {
                level = entry.getIntValue();
            }
        }
        // Level 0 or lower means no change, so the time stays at the hoe's base.
        if (level <= 0) return 1.0F;
        float speed = 1.0F;
        class_9424 tool = stack.method_57824(class_9334.field_50077);
        if (tool != null) {
            for (class_9424.class_9425 rule : tool.comp_2498()) {
                // Rules without a speed are skipped, so only rules that state a speed can raise
                // the value.
                if (rule.comp_2502().isPresent()) {
                    speed = Math.max(speed, rule.comp_2502().get());
                }
            }
        }
        // The result is always in (0, 1), because the denominator exceeds the speed by at least 2.
        // Higher levels shrink it quadratically: with speed 8, level 5 gives 8 / 34 ≈ 0.24.
        return speed / (speed + level * level + 1.0F);
    }

    /**
     * Per-tick progress fraction for a till time {@code tillSec} in seconds, at 20 ticks per second.
     */
    public static float perTickProgressFor(float tillSec) {
        // Callers must pass a positive time. Example: 2.0 s gives 1 / 40 = 0.025 per tick, which
        // completes after 40 ticks.
        return 1.0F / (tillSec * 20.0F);
    }

    /**
     * Tills one block: grass-type blocks become bare ground, dirt-type blocks become farmland.
     * Plays the till sound and damages the hoe. Returns false if the block can't be tilled.
     */
    public static boolean performTill(class_3218 level, class_2338 pos, class_1657 player, class_1799 hoe) {
        class_2680 state = level.method_8320(pos);
        // Checked before the block is replaced.
        boolean wasSparse = SparseGrass.isSparseGrass(state);
        // Grass is tested before dirt, so a block that matches both is treated as grass and turned
        // into bare ground, not farmland.
        boolean grass = isTillableGrass(state);
        if (!grass && !isTillableDirt(state)) return false;
        if (grass) {
            // Sparse grass turns into its own bare ground; other grass -> dirt.
            class_2680 placed = wasSparse
                    ? SparseGrass.bareGroundFor(state)
                    : class_2246.field_10566.method_9564();
            // The new block is placed before the seed roll and the sound, but `state` still holds
            // the old block, so the podzol test below still sees the original.
            level.method_8652(pos, placed, 3);
            // Tilling grass other than podzol has a chance to drop the optional hemp seeds.
            if (!state.method_27852(class_2246.field_10520)
                    && level.method_8409().method_43057() < HEMP_SEED_CHANCE) {
                // The item lookup falls back to the air item when hemp is absent. Comparing
                // against it avoids dropping an empty stack.
                class_1792 hempSeeds = class_7923.field_41178.method_10223(HEMP_SEEDS_ID);
                if (hempSeeds != class_1802.field_8162) {
                    // The seeds are dropped at the position returned by method_10084, not at the
                    // tilled block itself.
                    class_2248.method_9577(level, pos.method_10084(),
                            new class_1799(hempSeeds, 1));
                }
            }
        } else {
            level.method_8652(pos, class_2246.field_10362.method_9564(), 3); // -> farmland
        }
        level.method_8396(null, pos, class_3417.field_14846, class_3419.field_15245, 1.0F, 1.0F); // till sound
        // The hoe is damaged by exactly 1 per tilled block, whatever the tier or the till time.
        hoe.method_7970(1, player, class_1304.field_6173);
        return true;
    }

    /** Id in this mod's namespace. */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
