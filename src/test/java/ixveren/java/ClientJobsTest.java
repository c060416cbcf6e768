package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bwt.items.BwtItems;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.GameHost;
import net.irisshaders.iris.uniforms.CommonUniforms;
import net.minecraft.class_1041;
import net.minecraft.class_1102;
import net.minecraft.class_1268;
import net.minecraft.class_1303;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_442;
import net.minecraft.class_746;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** C1-C7: the client's visual jobs, through the stand-in client's ticks, frames and resource reloads. */
class ClientJobsTest {
    private static final long NIGHT = 18000L;
    private static final long DAYS_TO_NEW_MOON = 4 * 24000L;
    private class_310 client;
    private long clientTime;

    @BeforeEach
    void reset() {
        Scene.reset();
        client = class_310.method_1551();
        clientTime = client.field_1687.timeOfDay;
    }

    @AfterEach
    void restoreClientTime() {
        client.field_1687.timeOfDay = clientTime;
    }

    @Test
    void C1_nightSkyLightScalesWithTheMoonPhaseEasingInAtDuskAndOutAtDawnAndLeavesTheDay() throws IOException {
        Path config = FabricLoader.getInstance().getConfigDir().resolve("better-than-ocelots-moon-darkness.json");
        JsonObject settings = JsonParser.parseString(Files.readString(config)).getAsJsonObject();
        assertEquals(1.0, settings.get("fullMoonBrightness").getAsDouble());
        assertEquals(0.0, settings.get("newMoonBrightness").getAsDouble());

        int[] fullMoon = lightmapAt(NIGHT);
        int[] quarterMoon = lightmapAt(2 * 24000L + NIGHT);
        int[] newMoon = lightmapAt(DAYS_TO_NEW_MOON + NIGHT);
        assertEquals(0.5, luminance(quarterMoon, 0, 15) / luminance(fullMoon, 0, 15), 0.02);
        assertEquals(0xFF000000, newMoon[15 * 16]);
        assertEquals(fullMoon[15], newMoon[15]);

        for (long time : new long[] {12500L, 23500L}) {
            double fullMoonLight = luminance(lightmapAt(time), 0, 15);
            assertEquals(0.5, luminance(lightmapAt(DAYS_TO_NEW_MOON + time), 0, 15) / fullMoonLight, 0.02);
        }
        assertEquals(luminance(lightmapAt(6000L), 0, 15), luminance(lightmapAt(DAYS_TO_NEW_MOON + 6000L), 0, 15));
    }

    @Test
    void C2_waterSightKeepsTheFramesUnderwaterFogClearAndGivesIrisFullNightVision() {
        class_3222 player = Scene.player;
        for (int x = -3; x <= 3; x++) for (int y = 58; y <= 66; y++) for (int z = -3; z <= 3; z++) {
            Scene.world.method_8652(new class_2338(x, y, z), class_2246.field_10382.method_9564(), 2);
        }
        player.field_13987.requestTeleport(0.5, 62.0, 0.5, 0.0F, 0.0F);
        Scene.tick(1);
        client.render(true);
        assertEquals(24.0F, RenderSystem.shaderFogEnd, "a swimmer just under sees a quarter of the way");
        assertEquals(0.0F, CommonUniforms.getNightVision());

        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8547));
        Scene.tick(1);
        client.render(true);
        assertEquals(96.0F, RenderSystem.shaderFogEnd, "Poseidon's Spirit gives full water vision");
        assertEquals(1.0F, CommonUniforms.getNightVision());
    }

    @Test
    void C3_aPhantomHuntScreechesAndEasesTheMoonToPurpleOverTicks60To100() {
        class_3222 player = Scene.player;
        Scene.world.timeOfDay = NIGHT;
        for (int i = 0; i < 41; i++) client.tick();
        client.method_1483().playing.clear();
        player.method_5808(0.5, 64.0, 0.5, 0.0F, -90.0F);
        player.method_6122(class_1268.field_5808, new class_1799(BwtItems.soulUrnItem));
        player.interactionManager.method_14256(player, Scene.world, player.method_6047(), class_1268.field_5808);
        try {
            Scene.tick(1);
            List<Integer> moon = new ArrayList<>();
            for (int tick = 1; tick <= 100; tick++) {
                client.render(true);
                moon.add(drawOf(client.method_1522().draws, "textures/environment/moon_phases.png").colour());
            }
            assertEquals(List.of(class_3417.field_15238.method_14833()), client.method_1483().playing.stream().map(s -> ((class_1102) s).method_4775()).toList());
            assertEquals(List.of(0xFFFFFFFF, 0xFFFFFFFF, 0xFFCF9FF5, 0xFF9E40EB), List.of(moon.get(0), moon.get(59), moon.get(79), moon.get(99)));
        } finally {
            player.setAttached(ModAttachments.PHANTOM_HUNT, false);
            client.tick();
        }
    }

    @Test
    void B10_redOrbsAreDrawnRed() {
        class_1303 plain = new class_1303(Scene.world, 3.5, 64.0, 0.5, 3), red = new class_1303(Scene.world, -3.5, 64.0, 0.5, 3);
        red.setAttached(ModAttachments.RED_XP_ORB, true);
        Scene.world.method_8649(plain);
        Scene.world.method_8649(red);
        Scene.tick(1);
        client.render(true);
        List<Integer> colours = client.method_1522().draws.stream()
                .filter(d -> d.texture() != null && d.texture().method_12832().equals("textures/entity/experience_orb.png")).map(class_276.Draw::colour).toList();
        assertEquals(2, colours.size());
        assertEquals(255, colours.get(0) >> 8 & 0xFF, "a plain orb is green to yellow");
        int redOrb = colours.get(1);
        assertEquals(255, redOrb >> 16 & 0xFF);
        assertEquals(redOrb >> 8 & 0xFF, redOrb & 0xFF);
        assertTrue((redOrb & 0xFF) <= 51, "only a faint tint beside the red");
    }

    @Test
    void C4_titleLogoAndEditionAreDrawnTwoAndAHalfTimesLargerAndASmallWindowShrinksTheLogoToFit() {
        List<class_276.Draw> draws = titleScreenFrame(700, 480, 3.0);
        class_276.Draw logo = drawOf(draws, "textures/gui/title/minecraft.png");
        class_276.Draw edition = drawOf(draws, "textures/gui/title/edition.png");
        class_276.Draw button = drawOf(draws, "widget/button");
        assertEquals(640, logo.x2() - logo.x1());
        assertEquals(110, logo.y2() - logo.y1());
        assertEquals(320, edition.x2() - edition.x1());
        assertTrue(logo.x1() >= 0 && logo.x2() <= 700);
        assertTrue(edition.y2() <= button.y1());

        draws = titleScreenFrame(427, 240, 2.0);
        logo = drawOf(draws, "textures/gui/title/minecraft.png");
        assertTrue(logo.x2() - logo.x1() > 256 && logo.x2() <= 427);
        assertTrue(logo.y2() <= drawOf(draws, "widget/button").y1() - 6);

        logo = drawOf(titleScreenFrame(200, 150, 2.0), "textures/gui/title/minecraft.png");
        assertEquals(256, logo.x2() - logo.x1());
    }

    @Test
    void C5_fullScreenOverlayFillsAreCappedWhileSleeping() {
        class_746 player = client.field_1724;
        int width = client.window.scaledWidth;
        int height = client.window.scaledHeight;
        try {
            player.sleeping = true;
            for (int i = 0; i < 100; i++) client.tick();
            client.render(false);
            assertEquals(220, fillAlpha(client.method_1522().draws));

            new class_332(width, height).method_51739(class_1921.method_51785(), 0, 0, width, height, 0xFF000000);
            assertEquals(230, fillAlpha(client.method_1522().draws));
            new class_332(width, height).method_51739(class_1921.method_51785(), 0, 0, width / 2, height, 0xFF000000);
            assertEquals(255, fillAlpha(client.method_1522().draws));
        } finally {
            player.sleeping = false;
            client.tick();
        }
        new class_332(width, height).method_51739(class_1921.method_51785(), 0, 0, width, height, 0xFF000000);
        assertEquals(255, fillAlpha(client.method_1522().draws));
    }

    @Test
    void C6_aFasterTickRateWidensTheFieldOfViewUpToThreeTimes() {
        assertEquals(70.0 * Math.pow(2.0, 0.33), fovAtTickRate(40.0F), 0.01);
        assertEquals(70.0 * Math.pow(3.0, 0.33), fovAtTickRate(100.0F), 0.01);
        assertEquals(70.0, fovAtTickRate(20.0F), 0.01);
    }

    @Test
    void C7_reloadLogsThePackOfEachWatchedAssetWarnsOnAnOutdatedLoomAndThePlayersOwnPackWins() throws IOException {
        String log = reloadLog();
        assertEquals(11, log.split("\\] asset ", -1).length - 1);
        assertTrue(log.contains("asset minecraft:blockstates/loom.json -> vanilla"));
        assertTrue(log.contains("asset bwt:models/block/grass_slab.json -> MISSING (no pack provides it)"));
        assertTrue(log.contains("content check minecraft:blockstates/loom.json from pack 'vanilla' contains the Vellum job's loom variants = false"
                + "  <-- THAT PACK'S COPY IS OUT OF DATE"));
        assertTrue(log.contains("content check minecraft:blockstates/lectern.json from pack 'vanilla' contains the lectern's scroll overlays = false"));

        Path pack = FabricLoader.getInstance().getGameDir().resolve("resourcepacks/c7_pack");
        Path loom = pack.resolve("assets/minecraft/blockstates/loom.json");
        Files.createDirectories(loom.getParent());
        Files.writeString(pack.resolve("pack.mcmeta"), "{\"pack\": {\"pack_format\": 34, \"description\": \"C7\"}}");
        Files.writeString(loom, "{\"variants\": {\"content=leather,facing=north\": {\"model\": \"minecraft:block/loom\"}}}");
        client.field_1690.resourcePacks.add("file/c7_pack");
        try {
            log = reloadLog();
        } finally {
            client.field_1690.resourcePacks.remove("file/c7_pack");
        }
        assertTrue(log.contains("asset minecraft:blockstates/loom.json -> file/c7_pack"));
        assertTrue(log.contains("from pack 'file/c7_pack' contains the Vellum job's loom variants = true"));
        assertFalse(reloadLog().contains("file/c7_pack"));
    }

    /** The light map after a client tick and a frame at this time of day. */
    private int[] lightmapAt(long timeOfDay) {
        client.field_1687.timeOfDay = timeOfDay;
        client.render(true);
        int[] pixels = client.field_1773.lightmapTextureManager.field_4133.pixels.clone();
        client.render(false);
        client.render(false);
        assertArrayEquals(pixels, client.field_1773.lightmapTextureManager.field_4133.pixels, "the same light on each frame of the tick");
        return pixels;
    }

    private static double luminance(int[] pixels, int blockLight, int skyLight) {
        int abgr = pixels[blockLight + skyLight * 16];
        return 0.2126 * (abgr & 0xFF) + 0.7152 * (abgr >> 8 & 0xFF) + 0.0722 * (abgr >> 16 & 0xFF);
    }

    /** What one frame draws with the title screen open in a window of this scaled size and GUI scale. */
    private List<class_276.Draw> titleScreenFrame(int width, int height, double guiScale) {
        class_1041 window = client.window;
        int oldWidth = window.scaledWidth, oldHeight = window.scaledHeight;
        double oldScale = window.scaleFactor;
        try {
            window.scaledWidth = width;
            window.scaledHeight = height;
            window.scaleFactor = guiScale;
            client.setScreen(new class_442());
            client.render(false);
            return List.copyOf(client.method_1522().draws);
        } finally {
            client.setScreen(null);
            window.scaledWidth = oldWidth;
            window.scaledHeight = oldHeight;
            window.scaleFactor = oldScale;
        }
    }

    private static class_276.Draw drawOf(List<class_276.Draw> draws, String texture) {
        return draws.stream().filter(d -> d.texture() != null && d.texture().method_12832().equals(texture)).findFirst().orElseThrow();
    }

    private static int fillAlpha(List<class_276.Draw> draws) {
        class_276.Draw fill = draws.stream().filter(d -> d.texture() == null && d.text() == null).reduce((a, b) -> b).orElseThrow();
        return fill.colour() >>> 24;
    }

    /** The field of view a frame projects with, once the speed the client feels has settled on this tick rate. */
    private double fovAtTickRate(float tickRate) {
        GameHost.server.method_54833().method_54671(tickRate);
        try {
            for (int i = 0; i < 40; i++) client.render(false);
            return Math.toDegrees(RenderSystem.getProjectionMatrix().perspectiveFov());
        } finally {
            GameHost.server.method_54833().method_54671(20.0F);
            for (int i = 0; i < 40; i++) client.render(false);
        }
    }

    /** What a client resource reload logs. */
    private String reloadLog() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            client.reloadResources();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }
}
