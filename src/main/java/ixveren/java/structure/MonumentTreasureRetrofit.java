/*
 * Retrofits ocean monuments: each chunk inside one has its gold blocks replaced by water, and the
 * first chunk of a monument that finds gold also places a waterlogged Broken Trident. Chunks
 * arrive from DeferredChunkWork after loading and from a sweep around players every 100 ticks.
 * Both paths go through scanChunk, which does nothing once the chunk carries CHUNK_SCANNED.
 * TRIDENT_PLACED lives on the chunk holding the monument's start, which every chunk of that
 * monument resolves, so that flag is shared per monument.
 */
package ixveren.java.structure;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.trident.BrokenTridentBlock;
import ixveren.java.trident.BrokenTridentContent;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Turns the gold blocks inside ocean monuments into water and places one waterlogged Broken
 * Trident per monument, at the lowest gold position found by the first chunk that converts gold.
 *
 * <p>Chunks are processed after loading (through {@link DeferredChunkWork}) and periodically
 * around online players. Each chunk is scanned once; a flag on the chunk holding the monument's
 * start keeps the trident from being placed twice.
 */
public final class MonumentTreasureRetrofit {

	private MonumentTreasureRetrofit() {}

	private static final class_5321<class_3195> MONUMENT_KEY
			= class_5321.method_29179(class_7924.field_41246, class_2960.method_60656("monument"));

	/**
	 * Persistent per-chunk flag, set once a chunk overlapping a monument has been searched for
	 * gold, so later loads and sweeps skip it.
	 */
	public static final AttachmentType<Boolean> CHUNK_SCANNED = AttachmentRegistry.create(
			class_2960.method_60655("better-than-ocelots", "monument_chunk_scanned"),
			builder -> builder.persistent(Codec.BOOL));

	/** Set on the chunk holding a monument's start once that monument's Broken Trident has been placed. */
	public static final AttachmentType<Boolean> TRIDENT_PLACED = AttachmentRegistry.create(
			class_2960.method_60655("better-than-ocelots", "monument_trident_placed"),
			builder -> builder.persistent(Codec.BOOL));

	/** Server ticks between rescans of the chunks around online players. */
	private static final int PERIODIC_SCAN_INTERVAL_TICKS = 100;

	/** Chunk radius around each online player rescanned by {@link #onServerTick}. */
	private static final int PLAYER_CHUNK_SCAN_RADIUS = 4;

	/**
	 * Counts end-of-tick calls; the sweep runs when the count reaches 100, and the count then
	 * resets to 0.
	 */
	private static int tickCounter = 0;

	public static void register() {
		DeferredChunkWork.register(MonumentTreasureRetrofit::onChunkLoad);
		ServerTickEvents.END_SERVER_TICK.register(MonumentTreasureRetrofit::onServerTick);
		BetterThanWolvesTilling.LOGGER.info("[{}] Ocean monument retrofit active (chunk-load pass) - gold inside any monument becomes water and one Broken Trident, however old the monument is.",
				"better-than-ocelots");
	}

	private static void onChunkLoad(class_3218 level, class_2818 chunk) {
		try {
			scanChunk(level, chunk);
		} catch (Exception e) {
			BetterThanWolvesTilling.LOGGER.error("[{}] Monument retrofit failed for chunk {}",
					"better-than-ocelots", chunk.method_12004(), e);
		}
	}

	private static void onServerTick(net.minecraft.server.MinecraftServer server) {
		if (++tickCounter < PERIODIC_SCAN_INTERVAL_TICKS) {
			return;
		}
		tickCounter = 0;
		try {
			for (class_3222 player : server.method_3760().method_14571()) {
				class_3218 level = player.method_51469();
				class_1923 centre = player.method_31476();
				// A radius of 4 covers a 9 by 9 square, 81 chunks per player. Unloaded chunks come
				// back null and are skipped, and a chunk shared by two players costs only the
				// early flag check.
				for (int dx = -PLAYER_CHUNK_SCAN_RADIUS; dx <= PLAYER_CHUNK_SCAN_RADIUS; dx++) {
					for (int dz = -PLAYER_CHUNK_SCAN_RADIUS; dz <= PLAYER_CHUNK_SCAN_RADIUS; dz++) {
						class_2818 chunk = level.method_14178().method_21730(
								centre.field_9181 + dx, centre.field_9180 + dz);
						if (chunk != null) {
							scanChunk(level, chunk);
						}
					}
				}
			}
		} catch (Exception e) {
			// One failure ends this sweep for all remaining players; the next sweep comes 100
			// ticks later.
			BetterThanWolvesTilling.LOGGER.error("[{}] Monument retrofit periodic scan failed",
					"better-than-ocelots", e);
		}
	}

	private static void scanChunk(class_3218 level, class_2818 chunk) {
		// Nothing is flagged while the Broken Trident block is still null, so such chunks are
		// scanned again later.
		if (BrokenTridentContent.BROKEN_TRIDENT_BLOCK == null || Boolean.TRUE.equals(chunk.getAttached(CHUNK_SCANNED))) {
			return;
		}
		class_3195 monument = level.method_30349().method_30530(class_7924.field_41246).method_29107(MONUMENT_KEY);
		if (monument == null) {
			return;
		}

		// startChunk differs from chunk only when the monument starts in another chunk; it is
		// where TRIDENT_PLACED is read and written.
		class_2818 startChunk = chunk;
		class_3449 start = chunk.method_12181(monument);
		if (start == null) {
			// References hold the packed positions of the chunks that hold starts, and only the
			// first is used. An empty set means this chunk is outside any monument, and the chunk
			// stays unflagged.
			LongSet refs = chunk.method_12180(monument);
			if (refs.isEmpty()) {
				return;
			}
			class_1923 startPos = new class_1923(refs.longIterator().nextLong());
			startChunk = level.method_14178().method_21730(startPos.field_9181, startPos.field_9180);
			if (startChunk == null) {
				return; // not loaded - the chunk stays unscanned and is retried later
			}
			start = startChunk.method_12181(monument);
		}
		// Also skips a start equal to the class_3449.field_16713 placeholder.
		if (start == null || start == class_3449.field_16713) {
			return;
		}

		List<class_2338> gold = findGold(chunk, start.method_14969(), level);

		// The flag is set only after a real start is found, and also when no gold turns up, so
		// each chunk overlapping a monument is searched once.
		chunk.setAttached(CHUNK_SCANNED, Boolean.TRUE);
		if (gold.isEmpty()) {
			return;
		}

		class_2680 water = class_2246.field_10382.method_9564();
		for (class_2338 pos : gold) {
			// Flag 3 notifies neighbours and sends the change to clients.
			level.method_8652(pos, water, 3);
		}

		// Water is placed in every chunk that has gold, but the trident only once per monument.
		if (Boolean.TRUE.equals(startChunk.getAttached(TRIDENT_PLACED))) {
			return; // another chunk of this monument already placed its trident
		}

		// Picks the lowest gold position, breaking ties by the smaller x and then the smaller z.
		// For example, (10,40,5) and (8,40,9) share y 40, so (8,40,9) wins. Only this chunk's gold
		// is compared.
		class_2338 floor = gold.get(0);
		for (class_2338 pos : gold) {
			if (pos.method_10264() < floor.method_10264()
					|| (pos.method_10264() == floor.method_10264() && pos.method_10263() < floor.method_10263())
					|| (pos.method_10264() == floor.method_10264() && pos.method_10263() == floor.method_10263()
							&& pos.method_10260() < floor.method_10260())) {
				floor = pos;
			}
		}
		// The trident goes in waterlogged, matching the water just placed around it.
		level.method_8652(floor,
				BrokenTridentContent.BROKEN_TRIDENT_BLOCK.method_9564().method_11657(BrokenTridentBlock.WATERLOGGED, true), 3);
		startChunk.setAttached(TRIDENT_PLACED, Boolean.TRUE);
		BetterThanWolvesTilling.LOGGER.info("[{}] Ocean monument retrofitted at {} - {} gold blocks in this chunk became water, Broken Trident placed.",
				"better-than-ocelots", floor, gold.size());
	}

	/**
	 * Searches only where the structure box overlaps this chunk's columns and the level's height
	 * range; for example, box x 100..157 with chunk x 96..111 gives x 100..111. With no overlap a
	 * minimum exceeds its maximum, the loops never run and the list stays empty.
	 */
	private static List<class_2338> findGold(class_2818 chunk, class_3341 box, class_3218 level) {
		List<class_2338> found = new ArrayList<>();
		class_1923 cp = chunk.method_12004();
		int minX = Math.max(box.method_35415(), cp.method_8326());
		int maxX = Math.min(box.method_35418(), cp.method_8327());
		int minZ = Math.max(box.method_35417(), cp.method_8328());
		int maxZ = Math.min(box.method_35420(), cp.method_8329());
		int minY = Math.max(box.method_35416(), level.method_31607());
		int maxY = Math.min(box.method_35419(), level.method_31600() - 1);

		class_2338.class_2339 cursor = new class_2338.class_2339();
		for (int x = minX; x <= maxX; x++) {
			for (int z = minZ; z <= maxZ; z++) {
				for (int y = minY; y <= maxY; y++) {
					cursor.method_10103(x, y, z);
					if (chunk.method_8320(cursor).method_27852(class_2246.field_10205)) {
						// method_10062 copies the mutable cursor; storing the cursor itself would
						// leave every entry at the last position visited.
						found.add(cursor.method_10062());
					}
				}
			}
		}
		return found;
	}
}
