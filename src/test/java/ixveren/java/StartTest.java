package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixveren.java.fletching.FletchingRegistry;
import java.util.Map;
import me.shedaniel.rei.impl.client.StandInPluginHost;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.impl.launch.GameHost;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1430;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1867;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8786;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** S1-S6: what the start itself does, as Fabric starts the mod. */
class StartTest {
    private static Map<String, String> outcome;

    @BeforeAll
    static void start() {
        outcome = Launcher.start();
    }

    @Test
    void modStartRegistersItsContentAndHooks() {
        assertEquals("ok", outcome.get("ixveren.java.BetterThanWolvesTilling"));
        assertNotNull(class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("carrot_cake")));
        assertNotNull(class_7923.field_41175.method_10223(BetterThanWolvesTilling.id("block_of_flesh")));
        assertTrue(UseBlockCallback.EVENT.listeners().stream().anyMatch(l -> l.getClass().getName().startsWith("ixveren.")));
    }

    @Test
    void clientStartSetsLayersAndScreens() {
        assertEquals("ok", outcome.get("ixveren.java.client.BetterThanWolvesTillingClient"));
        assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.blocks.get(class_2246.field_10362));
        assertTrue(class_3929.PROVIDERS.containsKey(FletchingRegistry.FLETCHING_MENU));
    }

    @Test
    void reiPluginRegistersTheModsTabs() {
        assertEquals("ok", outcome.get("ixveren.java.client.compat.rei.BtoReiPlugin"));
        long tabs = StandInPluginHost.categories().categories.keySet().stream()
                .filter(id -> id.toString().startsWith("better-than-ocelots:")).count();
        assertEquals(25, tabs);
        assertTrue(StandInPluginHost.displays().displays.stream()
                .anyMatch(d -> d.getCategoryIdentifier().toString().equals("better-than-ocelots:villager_trading")));
    }

    @Test
    void attachmentsAreRegisteredWithTheirInitializers() {
        assertNotNull(AttachmentRegistry.get(BetterThanWolvesTilling.id("reef_guide")));
        assertTrue(ModAttachments.HUNGER_LEVEL.isPersistent());
        class_1430 cow = new class_1430(null, GameHost.server.method_30002());
        assertEquals(0, cow.getAttachedOrCreate(ModAttachments.HUNGER_LEVEL));
    }

    @Test
    void compatResourcePackIsAlwaysEnabled() {
        assertTrue(ResourceManagerHelper.builtinPacks().stream().anyMatch(pack ->
                pack.id().equals(BetterThanWolvesTilling.id("bto_compat"))
                        && pack.activationType() == ResourcePackActivationType.ALWAYS_ENABLED));
    }

    @Test
    void ingredientCachesAreSweptOnTheTickAfterADataPackReload() {
        GameHost.server.reloadResources();
        // A recipe whose ingredient was resolved before the item tags were bound.
        class_1856 planks = new class_1856(new class_1856.class_1859[] {
                new class_1856.class_1858(class_6862.method_40092(class_7924.field_41197, class_2960.method_60654("minecraft:planks")))});
        planks.field_9018 = new class_1799[0];
        class_2371<class_1856> ingredients = class_2371.method_10211();
        ingredients.add(planks);
        class_8786<class_1867> recipe = new class_8786<>(class_2960.method_60654("test:stale"),
                new class_1867("", null, new class_1799(class_1802.field_8600), ingredients));
        GameHost.server.method_3772().field_51481.put(recipe.comp_1933().method_17716(), recipe);
        GameHost.server.tick();
        assertTrue(planks.method_8105().length > 0);
    }
}
