/*
 * Tracks the charge count the server sends for each smelter and, every frame after entities
 * render, draws one-pixel crack quads on the smelter's exposed outer faces. Crack shapes are
 * generated from the smelter's centre position alone. For each wall arm, a warped cellular web is
 * traced, thinned and given a breadth-first reveal order (walk). Those pixels are then filtered by
 * charges and face exposure into a float array (build), which is emitted as quads (draw). Three
 * maps keyed by centre cache these stages. A world change clears all three, a layer change drops
 * the walk and its quads, and a charge change or age rebuilds the quads. At 16 or more charges, a
 * second buffer pass with pulsing alpha adds the purple glow.
 */
package ixveren.java.client.smelter;

import ixveren.java.blastfurnace.BlastFurnaceBlock;
import ixveren.java.smelter.IndustrialSmelter;
import ixveren.java.smelter.SmelterInfusionPayload;
import ixveren.java.smelter.SmelterLavaBlock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_638;

/**
 * Draws crack lines on the outer blocks of charged industrial smelters. The more charges a
 * smelter holds, the more of the crack is revealed; at full charge a purple glow pulses over
 * the cracks and the pool surface. Client-side only.
 */
@Environment(EnvType.CLIENT)
public final class SmelterCracks {

    /** Texture of the crack lines. */
    private static final class_2960 SPRITE = class_2960.method_60655("better-than-ocelots", "block/soul_lava/lava_still_8");
    /** Purple texture of the glow at full charge. */
    private static final class_2960 SPRITE_MAX = class_2960.method_60655("better-than-ocelots", "block/soul_lava/lava_still_max");
    /** Flowing purple texture for the pool's sides at full charge. */
    private static final class_2960 FLOW_MAX = class_2960.method_60655("better-than-ocelots", "block/soul_lava/lava_flow_max");

    // The glow rests for PULSE_REST_TICKS, then fades in and out over PULSE_FADE_TICKS each.
    private static final double PULSE_REST_TICKS = 60;
    private static final double PULSE_FADE_TICKS = 20;

    /** Ticks after the last update before a smelter is forgotten. */
    private static final long FORGET_AFTER = 60;
    /** Ticks between rebuilds of a smelter's quads. */
    private static final long REFILTER_EVERY = 40;
    /**
     * Compared with the squared distance from the camera, so no square root is taken; the range is
     * 128 blocks.
     */
    private static final double RENDER_RANGE_SQR = 128.0 * 128.0;
    /** Distance the quads sit off their faces, against z-fighting. */
    private static final float EPS = 0.0025f;
    /** Size of one web cell, in pixels. */
    private static final int CELL = 8;
    /** How far, in pixels, the web is warped off its grid. */
    private static final double WARP = 1.6;
    /** Value-noise cell size, in pixels. */
    private static final int WARP_CELL = 4;
    /** Floats per crack quad: 4 * (x,y,z) + (u0,v0,u1,v1) + normal (x,y,z). */
    private static final int STRIDE = 19;

    /** smelter centre -> {game time last heard, charges}. */
    private static final Map<class_2338, long[]> KNOWN = new HashMap<>();
    /** smelter centre -> crack pixels for its current layer count. */
    private static final Map<class_2338, Walk> WALKS = new HashMap<>();
    /** smelter centre -> quads filtered for its charges and surroundings. */
    private static final Map<class_2338, Built> BUILT = new HashMap<>();
    /**
     * World seen on the previous frame. All cached positions belong to one world, so a different
     * world clears every map.
     */
    private static class_638 lastWorld;

    /**
     * Only static members are used; no instance is ever made.
     */
    private SmelterCracks() {
    }

    /** 0..1 strength of the full-charge glow: rests at zero, then fades in and out. */
    static double pulse(double tick) {
        // One cycle is 60 + 2 * 20 = 100 ticks. For example, tick 170 gives t = 70, x = 0.5, f =
        // 0.5 and strength 0.5. Tick 180 gives x = 1 and the peak of 1. Tick 190 folds back to f =
        // 0.5.
        double period = PULSE_REST_TICKS + PULSE_FADE_TICKS * 2;
        double t = tick % period;
        if (t < PULSE_REST_TICKS)
            return 0;
        double x = (t - PULSE_REST_TICKS) / PULSE_FADE_TICKS;
        double f = x <= 1 ? x : 2 - x;
        // The smoothstep 3f² − 2f³ makes the glow leave and return to zero and its peak with zero
        // slope instead of a sharp corner.
        return f * f * (3 - 2 * f);
    }

    /**
     * Decides whether a pixel with reveal order order, in a web whose highest order is max, shows
     * at the given charges. The cut-off rises linearly from 1 at one charge to max at sixteen. For
     * example, with max = 31 and charges = 8, 1 + 30 * 7 / 15 = 15, so orders 0 to 15 are lit.
     * With max of 0 or 1 the cut-off stays 1. From 16 charges up, every pixel shows.
     */
    static boolean lit(int order, int max, int charges) {
        if (charges >= 16)
            return true;
        return order <= 1 + Math.max(0, max - 1) * (charges - 1) / 15.0;
    }

    public static void register() {
        // The payload holds two parallel lists. Pairs are taken up to the shorter length, so any
        // extra tail entries are ignored. Each smelter is stamped with the world's current game
        // time, and a later packet for the same centre overwrites the earlier one.
        ClientPlayNetworking.registerGlobalReceiver(SmelterInfusionPayload.TYPE, (payload, context) -> {
            class_638 world = context.client().field_1687;
            // Packets that arrive while no world is loaded are dropped rather than stored against
            // a missing clock.
            if (world == null)
                return;
            long now = world.method_8510();
            int n = Math.min(payload.centres().size(), payload.charges().size());
            for (int i = 0; i < n; i++)
                KNOWN.put(payload.centres().get(i).method_10062(), new long[]{now, payload.charges().get(i)});
        });

        // Rendering is hooked to run after entities on every frame; the receiver above is the only
        // thing that fills KNOWN.
        WorldRenderEvents.AFTER_ENTITIES.register(SmelterCracks::render);
    }

    private static void render(WorldRenderContext context) {
        class_638 world = context.world();
        class_4587 poseStack = context.matrixStack();
        class_4597 consumers = context.consumers();
        if (world == null || poseStack == null || consumers == null || context.camera() == null)
            return;
        // The first frame in a new world only resets the caches and draws nothing; drawing resumes
        // on the next frame once packets arrive.
        if (world != lastWorld) {
            lastWorld = world;
            KNOWN.clear();
            WALKS.clear();
            BUILT.clear();
            return;
        }
        if (KNOWN.isEmpty())
            return;

        long now = world.method_8510();
        class_243 cam = context.camera().method_19326();

        class_1059 atlas = class_310.method_1551().method_1554().method_24153(class_1059.field_5275);
        class_1058 sprite = atlas.method_4608(SPRITE);
        List<class_2338> drawCentres = new ArrayList<>();
        List<Built> drawBuilt = new ArrayList<>();
        // An explicit iterator is used so stale entries can be removed while looping without a
        // concurrent modification error.
        for (var it = KNOWN.entrySet().iterator(); it.hasNext();) {
            var entry = it.next();
            class_2338 centre = entry.getKey();
            long heard = entry.getValue()[0];
            int charges = (int) entry.getValue()[1];
            // An entry expires when not refreshed for more than 60 ticks, or when its stamp lies
            // in the future because the game time went backwards. Its walk and quads are dropped
            // with it.
            if (now - heard > FORGET_AFTER || now < heard) {
                it.remove();
                WALKS.remove(centre);
                BUILT.remove(centre);
                continue;
            }
            // Smelters with no charge, out of range, or whose structure is no longer standing are
            // skipped this frame but stay known, so they can draw again later without a new
            // packet.
            if (charges <= 0 || centre.method_19770(cam) > RENDER_RANGE_SQR || !IndustrialSmelter.isStructure(world, centre))
                continue;

            int layers = IndustrialSmelter.layers(world, centre);
            Walk walk = WALKS.get(centre);
            // The walk depends only on centre and layer count, so it is regenerated only when the
            // layer count changes. The built quads are dropped too, since they were filtered from
            // the old walk.
            if (walk == null || walk.layers != layers) {
                walk = walk(centre, layers);
                WALKS.put(centre, walk);
                BUILT.remove(centre);
            }
            Built built = BUILT.get(centre);
            // Quads are refiltered when the charge count changes, every 40 ticks so neighbouring
            // block changes reach face exposure, or if the clock went backwards.
            if (built == null || built.charges != charges || now - built.builtAt >= REFILTER_EVERY || now < built.builtAt) {
                built = build(world, centre, walk, charges, now);
                BUILT.put(centre, built);
            }
            drawCentres.add(centre);
            drawBuilt.add(built);
        }
        if (drawCentres.isEmpty())
            return;
        // First pass: every lit crack at full alpha with no extra lift, since quad() already set
        // each quad EPS off its face.
        class_4588 solid = consumers
                .getBuffer(class_1921.method_23578(class_1059.field_5275));
        for (int i = 0; i < drawCentres.size(); i++)
            if (drawBuilt.get(i).count > 0)
                draw(poseStack, solid, sprite, cam, drawCentres.get(i), drawBuilt.get(i), 255, 0);

        // The glow pass runs only if at least one drawn smelter holds 16 or more charges.
        boolean anyMax = false;
        for (Built built : drawBuilt)
            anyMax |= built.charges >= 16;
        if (!anyMax)
            return;

        // The tick counter's fraction is added to the game time so the fade moves smoothly between
        // ticks rather than stepping once per tick.
        double time = now + context.tickCounter().method_60637(false);
        // Maps the 0..1 pulse to a 0..255 alpha. During the 60-tick rest this is 0 and the whole
        // glow pass is skipped.
        int alpha = (int) Math.round(255 * pulse(time));
        if (alpha <= 0)
            return;
        class_1058 purple = atlas.method_4608(SPRITE_MAX);
        class_1058 purpleFlow = atlas.method_4608(FLOW_MAX);
        class_4588 glow = consumers
                .getBuffer(class_1921.method_23580(class_1059.field_5275));
        for (int i = 0; i < drawCentres.size(); i++) {
            Built built = drawBuilt.get(i);
            if (built.charges >= 16) {
                // Drawn with lift EPS, so the glow sits 2 * EPS off each face, clear of the crack
                // quads drawn at the same spots in the first pass.
                draw(poseStack, glow, purple, cam, drawCentres.get(i), built, alpha, EPS);
                drawPoolSurface(world, poseStack, glow, purple, purpleFlow, cam, drawCentres.get(i), alpha);
            }
        }
    }

    /** Draws the purple surface over the 3x3 pool and flowing sides down each pool layer. */
    private static void drawPoolSurface(class_638 world, class_4587 poseStack, class_4588 buffer,
            class_1058 sprite, class_1058 flow, class_243 cam, class_2338 centre, int alpha) {
        // The pool level is one total over all layers, FULL units per layer. Subtracting one
        // before dividing keeps an exactly full layer on top. For example, total = 2 * FULL gives
        // top = 1 and level = FULL, not an empty layer 2. Total = 2 * FULL + 3 gives top = 2 and
        // level = 3.
        int total = IndustrialSmelter.poolLevel(world, centre);
        if (total <= 0)
            return;
        int top = (total - 1) / SmelterLavaBlock.FULL;
        int level = total - top * SmelterLavaBlock.FULL;
        // The height is relative to the centre block: the top layer index plus the liquid's pixel
        // height in blocks, raised slightly so the glow does not z-fight the surface.
        float y = top + SmelterLavaBlock.pixels(level) / 16f + 0.004f;

        // Moves the origin to the centre block relative to the camera; the matching pop at the end
        // must stay paired with this push.
        poseStack.method_22903();
        poseStack.method_22904(centre.method_10263() - cam.field_1352, centre.method_10264() - cam.field_1351,
                centre.method_10260() - cam.field_1350);
        class_4587.class_4665 pose = poseStack.method_23760();
        float u0 = sprite.method_4594();
        float u1 = sprite.method_4577();
        float v0 = sprite.method_4593();
        float v1 = sprite.method_4575();
        // Nine unit squares cover x and z from -1 to 2 around the centre, all facing up, one per
        // pool column.
        for (int fx = -1; fx <= 1; fx++)
            for (int fz = -1; fz <= 1; fz++) {
                vertex(buffer, pose, fx,     y, fz,     u0, v0, 0, 1, 0, alpha);
                vertex(buffer, pose, fx,     y, fz + 1, u0, v1, 0, 1, 0, alpha);
                vertex(buffer, pose, fx + 1, y, fz + 1, u1, v1, 0, 1, 0, alpha);
                vertex(buffer, pose, fx + 1, y, fz,     u1, v0, 0, 1, 0, alpha);
            }
        // Sides use the left half of the flowing sprite.
        float a0 = flow.method_4594();
        float a1 = flow.method_4594() + (flow.method_4577() - flow.method_4594()) * 0.5f;
        float v0f = flow.method_4593();
        float dv = flow.method_4575() - flow.method_4593();
        // One quad on each of the four outer sides per layer, from 0 to top. Each covers only the
        // middle column, from 0 to 1 along the side, and sits EPS outside the pool edge at -1 or
        // 2. Layers below the top are a full block tall; the top layer is only as tall as its
        // liquid.
        for (int li = 0; li <= top; li++) {
            float h = li < top ? 1 : SmelterLavaBlock.pixels(level) / 16f;
            float facetBottom = li;
            float facetTop = li + h;
            // The texture is scaled at half the sprite's height per block, with the bottom fixed
            // at the sprite's middle. A full layer uses v0 to v0 + dv/2, and a half-height layer
            // starts a quarter down, so partial layers are cropped rather than stretched.
            float vTop = v0f + dv * (1 - h) * 0.5f;
            float vBottom = v0f + dv * 0.5f;
            vertex(buffer, pose, -1 - EPS, facetBottom, 1, a0, vBottom, -1, 0, 0, alpha);
            vertex(buffer, pose, -1 - EPS, facetBottom, 0, a1, vBottom, -1, 0, 0, alpha);
            vertex(buffer, pose, -1 - EPS, facetTop, 0, a1, vTop, -1, 0, 0, alpha);
            vertex(buffer, pose, -1 - EPS, facetTop, 1, a0, vTop, -1, 0, 0, alpha);
            vertex(buffer, pose, 2 + EPS, facetBottom, 0, a0, vBottom, 1, 0, 0, alpha);
            vertex(buffer, pose, 2 + EPS, facetBottom, 1, a1, vBottom, 1, 0, 0, alpha);
            vertex(buffer, pose, 2 + EPS, facetTop, 1, a1, vTop, 1, 0, 0, alpha);
            vertex(buffer, pose, 2 + EPS, facetTop, 0, a0, vTop, 1, 0, 0, alpha);
            vertex(buffer, pose, 0, facetBottom, -1 - EPS, a0, vBottom, 0, 0, -1, alpha);
            vertex(buffer, pose, 1, facetBottom, -1 - EPS, a1, vBottom, 0, 0, -1, alpha);
            vertex(buffer, pose, 1, facetTop, -1 - EPS, a1, vTop, 0, 0, -1, alpha);
            vertex(buffer, pose, 0, facetTop, -1 - EPS, a0, vTop, 0, 0, -1, alpha);
            vertex(buffer, pose, 1, facetBottom, 2 + EPS, a0, vBottom, 0, 0, 1, alpha);
            vertex(buffer, pose, 0, facetBottom, 2 + EPS, a1, vBottom, 0, 0, 1, alpha);
            vertex(buffer, pose, 0, facetTop, 2 + EPS, a1, vTop, 0, 0, 1, alpha);
            vertex(buffer, pose, 1, facetTop, 2 + EPS, a0, vTop, 0, 0, 1, alpha);
        }
        poseStack.method_22909();
    }

    /**
     * Emits each stored quad of a Built. Stored positions are in blocks relative to the centre
     * block, so the pose is shifted by the centre minus the camera.
     */
    private static void draw(class_4587 poseStack, class_4588 buffer, class_1058 sprite, class_243 cam,
            class_2338 centre, Built built, int alpha, float lift) {
        float su0 = sprite.method_4594();
        float sdu = sprite.method_4577() - su0;
        float sv0 = sprite.method_4593();
        float sdv = sprite.method_4575() - sv0;

        poseStack.method_22903();
        poseStack.method_22904(centre.method_10263() - cam.field_1352, centre.method_10264() - cam.field_1351,
                centre.method_10260() - cam.field_1350);
        class_4587.class_4665 pose = poseStack.method_23760();

        float[] q = built.quads;
        // Only the first count entries are valid; the rest of the array is spare capacity left by
        // doubling in build().
        for (int n = 0; n < built.count; n++) {
            int o = n * STRIDE;
            // u0/v0/u1/v1 are stored as 0..1 within the sprite; the sprite span is applied here.
            float u0 = su0 + sdu * q[o + 12];
            float v0 = sv0 + sdv * q[o + 13];
            float u1 = su0 + sdu * q[o + 14];
            float v1 = sv0 + sdv * q[o + 15];
            float nx = q[o + 16];
            float ny = q[o + 17];
            float nz = q[o + 18];
            // Lift the quad further out along its normal.
            float lx = nx * lift;
            float ly = ny * lift;
            float lz = nz * lift;
            // Vertices follow the corner order written by quad(). Each corner gets the u and v
            // edge matching its place on the texel.
            vertex(buffer, pose, q[o] + lx, q[o + 1] + ly, q[o + 2] + lz, u0, v1, nx, ny, nz, alpha);
            vertex(buffer, pose, q[o + 3] + lx, q[o + 4] + ly, q[o + 5] + lz, u1, v1, nx, ny, nz, alpha);
            vertex(buffer, pose, q[o + 6] + lx, q[o + 7] + ly, q[o + 8] + lz, u1, v0, nx, ny, nz, alpha);
            vertex(buffer, pose, q[o + 9] + lx, q[o + 10] + ly, q[o + 11] + lz, u0, v0, nx, ny, nz, alpha);
        }
        poseStack.method_22909();
    }

    /**
     * Every vertex is white with only alpha varying, so the sprite's own colours show and the glow
     * fades by alpha alone. The normal is passed with the pose, as the position is.
     */
    private static void vertex(class_4588 buffer, class_4587.class_4665 pose,
            float x, float y, float z, float u, float v, float nx, float ny, float nz, int alpha) {
        // Full bright light.
        buffer.method_56824(pose, x, y, z)
                .method_1336(255, 255, 255, alpha)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_60803(0xf000f0)
                .method_60831(pose, nx, ny, nz);
    }

    /** Builds the quads of all lit crack pixels that lie on exposed faces of the structure. */
    private static Built build(class_638 world, class_2338 centre, Walk walk, int charges, long now) {
        // Both maps cache a per-block-face answer, because many crack pixels share one face and
        // the world is queried once for each.
        Map<Long, Boolean> exposedFaces = new HashMap<>();
        Map<Long, Boolean> furnaceFronts = new HashMap<>();
        // Room for 64 quads at first; it doubles whenever the next quad would not fit.
        float[] out = new float[STRIDE * 64];
        int count = 0;
        for (CrackPixel p : walk.pixels) {
            if (!lit(p.order, p.max, charges))
                continue;
            class_2350 face = p.face;
            // Pixel positions lie on a face plane, in pixels from the centre block's corner.
            // Stepping half a pixel against the face's offset lands inside the block that owns the
            // face. For example, a west-facing pixel at x = -16 becomes -15.5, floors to -16 and
            // divides to block offset -1.
            int bx = Math.floorDiv((int) Math.floor(p.x - face.method_10148() * 0.5f), 16);
            int by = Math.floorDiv((int) Math.floor(p.y - face.method_10164() * 0.5f), 16);
            int bz = Math.floorDiv((int) Math.floor(p.z - face.method_10165() * 0.5f), 16);
            class_2338 block = centre.method_10069(bx, by, bz);
            // Packs the block position and face into one key; the face ordinal lies in the low
            // three bits.
            long key = block.method_10063() * 8 + face.ordinal();
            Boolean exposed = exposedFaces.get(key);
            if (exposed == null) {
                class_2338 next = block.method_10093(face);
                class_2680 neighbour = world.method_8320(next);
                // A face is exposed when its block belongs to the structure, the block beyond it
                // does not, and that neighbour also fails the method_26216 test.
                exposed = isStructurePart(world.method_8320(block))
                        && !isStructurePart(neighbour)
                        && !neighbour.method_26216(world, next);
                exposedFaces.put(key, exposed);
            }
            if (!exposed)
                continue;
            Boolean front = furnaceFronts.get(key);
            if (front == null) {
                class_2680 own = world.method_8320(block);
                // The answer is true only when the block is a blast furnace facing this same face;
                // on that face the door opening is kept free of cracks.
                front = own.method_26204() instanceof BlastFurnaceBlock
                        && own.method_11654(BlastFurnaceBlock.FACING) == face;
                furnaceFronts.put(key, front);
            }
            if (front && onFurnaceDoor(p, bx, by, bz))
                continue;
            if ((count + 1) * STRIDE > out.length)
                out = Arrays.copyOf(out, out.length * 2);
            quad(out, count * STRIDE, p);
            count++;
        }
        return new Built(charges, now, out, count);
    }

    /** Blocks the smelter is built from. */
    private static boolean isStructurePart(class_2680 state) {
        return state.method_27852(class_2246.field_38420) || state.method_27852(class_2246.field_27115)
                || state.method_26204() instanceof BlastFurnaceBlock;
    }

    /** Whether a pixel lies on the door opening of a blast furnace's front face. */
    private static boolean onFurnaceDoor(CrackPixel p, int bx, int by, int bz) {
        // Across is the pixel's column within its block along the face's horizontal axis, using z
        // when the face lies on the x axis. Row counts down from the block's top pixel.
        int across = p.face.method_10166() == class_2350.class_2351.field_11048
                ? (int) Math.floor(p.z - bz * 16)
                : (int) Math.floor(p.x - bx * 16);
        int row = 15 - (int) Math.floor(p.y - by * 16);
        // Rows 1 to 6 cover columns 3 to 12 and rows 7 to 13 cover columns 2 to 13. Rows 0, 14 and
        // 15 are never part of the opening.
        if (row >= 1 && row <= 6)
            return across >= 3 && across <= 12;
        if (row >= 7 && row <= 13)
            return across >= 2 && across <= 13;
        return false;
    }

    /**
     * Builds one pixel-sized square on the crack pixel's face plane. Each case fixes the
     * coordinate normal to the plane and spans the other two by one pixel from the pixel centre
     * minus half. The default case covers the upward faces that fold() produces.
     */
    private static void quad(float[] out, int o, CrackPixel p) {
        final float[][] corners;
        float e = EPS;
        float a0;
        float b0;
        switch (p.face) {
            case field_11043, field_11035 -> {
                a0 = p.x - 0.5f;
                b0 = p.y - 0.5f;
                corners = new float[][]{{a0, b0, p.z}, {a0 + 1, b0, p.z}, {a0 + 1, b0 + 1, p.z}, {a0, b0 + 1, p.z}};
            }
            case field_11039, field_11034 -> {
                a0 = p.z - 0.5f;
                b0 = p.y - 0.5f;
                corners = new float[][]{{p.x, b0, a0}, {p.x, b0, a0 + 1}, {p.x, b0 + 1, a0 + 1}, {p.x, b0 + 1, a0}};
            }
            default -> {
                a0 = p.x - 0.5f;
                b0 = p.z - 0.5f;
                corners = new float[][]{{a0, p.y, b0}, {a0 + 1, p.y, b0}, {a0 + 1, p.y, b0 + 1}, {a0, p.y, b0 + 1}};
            }
        }
        // Push the quad EPS out of its face.
        float ox = p.face.method_10148() * e;
        float oy = p.face.method_10164() * e;
        float oz = p.face.method_10165() * e;
        int i = o;
        for (float[] c : corners) {
            out[i++] = c[0] / 16 + ox;
            out[i++] = c[1] / 16 + oy;
            out[i++] = c[2] / 16 + oz;
        }
        // One texel of the sprite, picked by the pixel's position within its block; 0..1 here,
        // draw() maps it into the atlas.
        float u = Math.floorMod((int) Math.floor(a0), 16) / 16f;
        float v = Math.floorMod((int) Math.floor(b0), 16) / 16f;
        out[i++] = u;
        out[i++] = v;
        out[i++] = u + 1f / 16;
        out[i++] = v + 1f / 16;
        out[i++] = p.face.method_10148();
        out[i++] = p.face.method_10164();
        out[i] = p.face.method_10165();
    }

    /** Crack pixels of one smelter: for each of the four arms a side, top, floor and inner web,
     *  each with its reveal order, rotated into place around the centre. */
    private static Walk walk(class_2338 centre, int layers) {
        List<CrackPixel> pixels = new ArrayList<>();
        int h = 16 * layers;
        for (int arm = 0; arm < 4; arm++) {
            // The side web is one strip 80 pixels wide, unrolled around the arm's outer wall.
            // Columns 0 to 15 run along one end, 16 to 63 along the long outer face and 64 to 79
            // along the other end. The strip is h + 16 tall, starting one block below the centre's
            // level.
            Set<Integer> side = unplus(web(seedOf(centre.method_10263(), centre.method_10264(), centre.method_10260(), arm * 2), 80, h + 16), 80, h + 16);
            Map<Integer, Integer> sideOrder = new HashMap<>();
            // Columns 16 and 63 are the bends of the strip. Reveal seeds up to layers + 1 runs
            // there, so taller smelters start more cracks.
            int sideMax = reveal(side, 80, new int[]{16, 63}, layers + 1, sideOrder);
            for (Map.Entry<Integer, Integer> e : sideOrder.entrySet()) {
                int s = e.getKey() >> 12;
                int t = e.getKey() & 0xfff;
                final float cx, cz;
                final int nx, nz;
                if (s < 16) {
                    cx = -24 - s - 0.5f;
                    cz = -24;
                    nx = 0;
                    nz = -1;
                } else if (s < 64) {
                    cx = -40;
                    cz = -24 + (s - 16) + 0.5f;
                    nx = -1;
                    nz = 0;
                } else {
                    cx = -40 + (s - 64) + 0.5f;
                    cz = 24;
                    nx = 0;
                    nz = 1;
                }
                pixels.add(fold(arm, cx, (t - 16) + 0.5f, cz, nx, 0, nz, e.getValue(), sideMax));
            }
            Set<Integer> top = unplus(web(seedOf(centre.method_10263(), centre.method_10264(), centre.method_10260(), arm * 2 + 1), 48, 16), 48, 16);
            Map<Integer, Integer> topOrder = new HashMap<>();
            int topMax = reveal(top, 48, new int[]{0, 47}, 1, topOrder);
            for (Map.Entry<Integer, Integer> e : topOrder.entrySet()) {
                int s = e.getKey() >> 12;
                int t = e.getKey() & 0xfff;
                // The top web is laid flat at height h across the arm, 48 pixels along z by 16
                // along x, facing up.
                pixels.add(fold(arm, -40 + t + 0.5f, h, -24 + s + 0.5f, 0, 1, 0, e.getValue(), topMax));
            }
            Set<Integer> floor = unplus(web(seedOf(centre.method_10263(), centre.method_10264(), centre.method_10260(), 12 + arm), 48, 16), 48, 16);
            Map<Integer, Integer> floorOrder = new HashMap<>();
            int floorMax = reveal(floor, 48, new int[]{0, 47}, 1, floorOrder);
            for (Map.Entry<Integer, Integer> e : floorOrder.entrySet()) {
                int s = e.getKey() >> 12;
                int t = e.getKey() & 0xfff;
                // The floor web lies on the plane x = -24 before rotation, facing -x, over the
                // one-block band below the centre's level.
                pixels.add(fold(arm, -24, (t - 16) + 0.5f, -24 + s + 0.5f, -1, 0, 0, e.getValue(), floorMax));
            }
            Set<Integer> inner = unplus(web(seedOf(centre.method_10263(), centre.method_10264(), centre.method_10260(), 8 + arm), 48, h), 48, h);
            Map<Integer, Integer> innerOrder = new HashMap<>();
            int innerMax = reveal(inner, 48, new int[]{0, 47}, layers, innerOrder);
            for (Map.Entry<Integer, Integer> e : innerOrder.entrySet()) {
                int s = e.getKey() >> 12;
                int t = e.getKey() & 0xfff;
                // The inner web uses the same plane facing +x, from the centre's level up through
                // all layers, with one reveal start per layer.
                pixels.add(fold(arm, -24, t + 0.5f, -24 + s + 0.5f, 1, 0, 0, e.getValue(), innerMax));
            }
        }
        return new Walk(layers, pixels);
    }

    /** Rotates a pixel and its normal a quarter turn per arm and moves it to block coordinates. */
    private static CrackPixel fold(int arm, float cx, float y, float cz, int nx, int ny, int nz, int order, int max) {
        float x = cx, z = cz;
        int mx = nx, mz = nz;
        for (int i = 0; i < arm; i++) {
            float tx = -z;
            z = x;
            x = tx;
            int tn = -mz;
            mz = mx;
            mx = tn;
        }
        class_2350 face = ny > 0 ? class_2350.field_11036 : class_2350.method_50026(mx, 0, mz);
        return new CrackPixel(x + 8, y, z + 8, face, order, max);
    }

    /** Packs a pixel position as {@code s << 12 | t}. */
    private static int key(int s, int t) {
        // t keeps the low 12 bits and s the rest, so t must stay below 4096. Every reader unpacks
        // with >> 12 and & 0xfff.
        return s << 12 | t;
    }

    /** Bilinear value noise on a WARP_CELL grid, in -1..1. */
    private static double noise(int salt, double x, double y, int k) {
        int x0 = (int) Math.floor(x / WARP_CELL);
        int y0 = (int) Math.floor(y / WARP_CELL);
        double fx = x / (double) WARP_CELL - x0;
        double fy = y / (double) WARP_CELL - y0;
        double v00 = unit(seedOf(x0, y0, salt, k)) * 2 - 1;
        double v10 = unit(seedOf(x0 + 1, y0, salt, k)) * 2 - 1;
        double v01 = unit(seedOf(x0, y0 + 1, salt, k)) * 2 - 1;
        double v11 = unit(seedOf(x0 + 1, y0 + 1, salt, k)) * 2 - 1;
        double top = v00 * (1 - fx) + v10 * fx;
        double bottom = v01 * (1 - fx) + v11 * fx;
        return top * (1 - fy) + bottom * fy;
    }

    /** The cell whose jittered point is nearest to the warped pixel, packed into a long. */
    private static long cellOf(int salt, int s, int t) {
        // Each axis is warped by up to WARP pixels, so cell borders wobble instead of running
        // straight.
        double ws = s + 0.5 + WARP * noise(salt, s + 0.5, t + 0.5, 21);
        double wt = t + 0.5 + WARP * noise(salt, s + 0.5, t + 0.5, 22);
        int cs = (int) Math.floor(ws / CELL);
        int ct = (int) Math.floor(wt / CELL);
        long best = 0;
        double bestDistance = Double.MAX_VALUE;
        // Each grid cell holds one hashed point within it. Searching the 3x3 cells around the
        // warped position finds the nearest point, because a nearer one cannot lie further out.
        for (int os = -1; os <= 1; os++)
            for (int ot = -1; ot <= 1; ot++) {
                int gs = cs + os;
                int gt = ct + ot;
                int h = seedOf(gs, gt, salt, 11);
                double ps = (gs + unit(h)) * CELL;
                double pt = (gt + unit(mix(h))) * CELL;
                double d = (ws - ps) * (ws - ps) + (wt - pt) * (wt - pt);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = ((long) gs << 32) ^ (gt & 0xffffffffL);
                }
            }
        return best;
    }

    /** Pixels lying on a border between two cells. */
    private static Set<Integer> web(int salt, int width, int height) {
        // Cell ids are sampled one past the width and height so the last column and row can still
        // compare with a right and upper neighbour.
        long[][] cells = new long[width + 1][height + 1];
        for (int s = 0; s <= width; s++)
            for (int t = 0; t <= height; t++)
                cells[s][t] = cellOf(salt, s, t);
        Set<Integer> out = new HashSet<>();
        for (int s = 0; s < width; s++)
            for (int t = 0; t < height; t++)
                if (cells[s][t] != cells[s + 1][t] || cells[s][t] != cells[s][t + 1])
                    out.add(key(s, t));
        return out;
    }

    /** Removes the centre pixel of every plus-shaped crossing. */
    private static Set<Integer> unplus(Set<Integer> pixels, int width, int height) {
        for (int s = 0; s < width; s++) {
            for (int t = 0; t < height; t++) {
                // The set is changed during the scan, so a centre already removed no longer counts
                // as an arm of a later crossing. Pixels in the first row or column are never
                // removed.
                if (pixels.contains(key(s, t)) && s > 0 && t > 0
                        && pixels.contains(key(s + 1, t)) && pixels.contains(key(s - 1, t))
                        && pixels.contains(key(s, t + 1)) && pixels.contains(key(s, t - 1)))
                    pixels.remove(key(s, t));
            }
        }
        return pixels;
    }

    /** Assigns every pixel a reveal order: breadth-first from the shortest runs in the first
     *  occupied column inward from each corner column, then from the unreached pixel nearest
     *  to a corner column. Returns the highest order. */
    private static int reveal(Set<Integer> pixels, int width, int[] cornerColumns, int perColumn, Map<Integer, Integer> order) {
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int corner : cornerColumns) {
            // Corners in the left half scan toward larger columns and others toward smaller ones.
            // With width 80, column 16 moves up and column 63 moves down.
            int inward = corner < width / 2 ? 1 : -1;
            // Only the first column holding any pixel, within 12 steps of the corner, seeds the
            // walk; the break below stops at it.
            for (int step = 0; step <= 12; step++) {
                int column = corner + inward * step;
                List<Integer> ts = new ArrayList<>();
                for (int key : pixels)
                    if ((key >> 12) == column)
                        ts.add(key & 0xfff);
                if (ts.isEmpty())
                    continue;
                ts.sort(null);
                List<int[]> runs = new ArrayList<>();
                for (int i = 0; i < ts.size(); ) {
                    int j = i;
                    while (j + 1 < ts.size() && ts.get(j + 1) == ts.get(j) + 1)
                        j++;
                    // Each run of consecutive t values records its length and its middle t. For
                    // example, t values 3, 4, 5, 9 and 10 give runs (3, 4) and (2, 9).
                    runs.add(new int[]{j - i + 1, ts.get((i + j) / 2)});
                    i = j + 1;
                }
                // Shortest runs come first, and ties go to the lower middle, so the seeds are
                // deterministic. In the example above, (2, 9) is seeded before (3, 4).
                runs.sort((a, b) -> a[0] != b[0] ? Integer.compare(a[0], b[0]) : Integer.compare(a[1], b[1]));
                for (int r = 0; r < Math.min(perColumn, runs.size()); r++) {
                    int start = key(column, runs.get(r)[1]);
                    if (!order.containsKey(start)) {
                        // A seed's order is its step from the corner, so cracks starting further
                        // in appear later.
                        order.put(start, step);
                        queue.add(start);
                    }
                }
                break;
            }
        }
        spread(pixels, order, queue);
        // Pixels not connected to a start: begin again at the one nearest to a corner column.
        while (order.size() < pixels.size()) {
            int best = -1;
            int bestDistance = Integer.MAX_VALUE;
            for (int key : pixels) {
                if (order.containsKey(key))
                    continue;
                int distance = Integer.MAX_VALUE;
                for (int corner : cornerColumns)
                    distance = Math.min(distance, Math.abs((key >> 12) - corner));
                if (distance < bestDistance || (distance == bestDistance && key < best)) {
                    bestDistance = distance;
                    best = key;
                }
            }
            order.put(best, bestDistance);
            queue.add(best);
            spread(pixels, order, queue);
        }
        // Returns 0 for an empty web, which lit() treats as a cut-off of 1.
        int max = 0;
        for (int value : order.values())
            max = Math.max(max, value);
        return max;
    }

    /** 8-connected breadth-first fill: each reached pixel gets its neighbour's order plus one. */
    private static void spread(Set<Integer> pixels, Map<Integer, Integer> order, ArrayDeque<Integer> queue) {
        // Each pixel keeps the order it was first reached with, one more than the pixel that
        // reached it.
        while (!queue.isEmpty()) {
            int at = queue.poll();
            int s = at >> 12;
            int t = at & 0xfff;
            int next = order.get(at) + 1;
            for (int ds = -1; ds <= 1; ds++)
                for (int dt = -1; dt <= 1; dt++) {
                    // Negative coordinates are skipped because they cannot be packed by key().
                    if (s + ds < 0 || t + dt < 0)
                        continue;
                    int n = key(s + ds, t + dt);
                    if (pixels.contains(n) && !order.containsKey(n)) {
                        order.put(n, next);
                        queue.add(n);
                    }
                }
        }
    }

    /**
     * Scrambles the bits with xor-shifts and multiplications so neighbouring inputs give unrelated
     * outputs.
     */
    private static int mix(int h) {
        h ^= h >>> 16;
        h *= 0x7feb352d;
        h ^= h >>> 15;
        h *= 0x846ca68b;
        h ^= h >>> 16;
        return h;
    }

    private static int seedOf(int x, int y, int z, int salt) {
        // Combines three coordinates and a salt through separate multipliers before mixing, so
        // each argument changes the result independently.
        return mix(x * 0x27d4eb2d ^ y * 0x165667b1 ^ z * 0x61c88647 ^ salt * 0x85ebca6b);
    }

    /** Maps the low 24 bits of a hash to 0..1. */
    private static double unit(int h) {
        // Divides 24 bits by 2^24, giving values in [0, 1). For example, low bits 0x800000 map to
        // 0.5.
        return (h & 0xffffff) / (double) 0x1000000;
    }

    /** One crack pixel: position in 1/16 blocks, face, reveal order and the highest order of its web. */
    @Environment(EnvType.CLIENT)
    private record CrackPixel(float x, float y, float z, class_2350 face, int order, int max) {
    }

    /**
     * Crack pixels for one smelter, tagged with the layer count they were generated for so
     * render() can detect a change.
     */
    @Environment(EnvType.CLIENT)
    private record Walk(int layers, List<CrackPixel> pixels) {
    }

    /** Quads built for a charge count: STRIDE floats each (corners, uv, normal). */
    @Environment(EnvType.CLIENT)
    private record Built(int charges, long builtAt, float[] quads, int count) {
    }
}
