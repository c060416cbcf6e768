/*
 * Collects chunk loads into a de-duplicated queue and, at the end of each server tick, drains it
 * and passes every chunk that is still loaded to each handler in registration order. The first
 * register call hooks both events; later calls only add a handler.
 */
package ixveren.java.structure;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * Queues chunks as they load and, at the end of the next server tick, hands each one that is
 * still loaded to every registered handler.
 */
public final class DeferredChunkWork {

	private DeferredChunkWork() {}

	private record Pending(class_5321<class_1937> dimension, long chunk) {}

	private static final List<BiConsumer<class_3218, class_2818>> HANDLERS = new ArrayList<>();
	/**
	 * A LinkedHashSet keeps load order and drops a chunk that loads again before the next drain.
	 */
	private static final Set<Pending> PENDING = new LinkedHashSet<>();
	private static boolean hooked;

	public static synchronized void register(BiConsumer<class_3218, class_2818> work) {
		HANDLERS.add(work);
		if (hooked) {
			return;
		}
		hooked = true;
		ServerChunkEvents.CHUNK_LOAD.register((level, chunk) -> {
			synchronized (PENDING) {
				PENDING.add(new Pending(level.method_27983(), chunk.method_12004().method_8324()));
			}
		});
		ServerTickEvents.END_SERVER_TICK.register(DeferredChunkWork::drain);
	}

	private static void drain(MinecraftServer server) {
		List<Pending> batch;
		synchronized (PENDING) {
			if (PENDING.isEmpty()) {
				return;
			}
			// The queue is snapshotted and cleared under the lock and the handlers run outside it,
			// so chunks loaded while handlers run land in the next batch.
			batch = new ArrayList<>(PENDING);
			PENDING.clear();
		}
		for (Pending p : batch) {
			class_3218 level = server.method_3847(p.dimension());
			// The dimension is not available on this server, so the entry is skipped.
			if (level == null) {
				continue;
			}
			// Unpacks the stored long into chunk x and z; a null result means the chunk unloaded
			// before the drain, so it is skipped.
			class_2818 chunk = level.method_14178().method_21730(class_1923.method_8325(p.chunk()), class_1923.method_8332(p.chunk()));
			if (chunk == null) {
				continue;
			}
			for (BiConsumer<class_3218, class_2818> work : HANDLERS) {
				work.accept(level, chunk);
			}
		}
	}
}
