package ixveren.java.enderchest;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2611;
import net.minecraft.class_3218;

/**
 * Delegates item storage to a shared network inventory, and forwards
 * open/close to the source Ender Chest block entity for its lid animation.
 *
 * The network inventory is shared across all chests with the same network key.
 * The block entity is used ONLY for opening and closing.
 */
public final class NetworkChestContainer implements class_1263 {
	/**
	 * Compared against the squared distance to the block centre, so 64 = 8².
	 */
	private static final double MAX_DISTANCE_SQR = 64.0; // 8 blocks

	/**
	 * Shared with every other container opened on the same key, so changes show in all open
	 * screens.
	 */
	private final class_1277 backing;
	private final EnderNetworks owner;
	private final class_2611 chest;
	private final class_3218 level;
	private final class_2338 pos;

	public NetworkChestContainer(class_1277 backing, EnderNetworks owner,
								 class_2611 chest,
								 class_3218 level, class_2338 pos) {
		this.backing = backing;
		this.owner = owner;
		this.chest = chest;
		this.level = level;
		this.pos = pos.method_10062();
	}

	@Override
	public int method_5439() {
		return backing.method_5439();
	}

	@Override
	public boolean method_5442() {
		return backing.method_5442();
	}

	@Override
	public class_1799 method_5438(int slot) {
		return backing.method_5438(slot);
	}

	@Override
	public class_1799 method_5434(int slot, int amount) {
		class_1799 removed = backing.method_5434(slot, amount);
		if (!removed.method_7960()) {
			// Nothing is marked changed when the slot yields an empty stack.
			method_5431();
		}
		return removed;
	}

	@Override
	public class_1799 method_5441(int slot) {
		class_1799 removed = backing.method_5441(slot);
		if (!removed.method_7960()) {
			method_5431();
		}
		return removed;
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		backing.method_5447(slot, stack);
		method_5431();
	}

	@Override
	public void method_5431() {
		backing.method_5431();
		// Marks the whole EnderNetworks changed, so every stored network is written at the next
		// save.
		owner.method_80(); // persist the shared network
	}

	@Override
	public boolean method_5443(class_1657 player) {
		// The screen stops being valid once the Ender Chest block at pos is gone, even while it is
		// open.
		if (!level.method_8320(pos).method_27852(class_2246.field_10443)) return false;
		return player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= MAX_DISTANCE_SQR;
	}

	@Override
	public void method_5448() {
		backing.method_5448();
		method_5431();
	}

	/**
	 * Tells the source block entity that a player opened it, unless it is
	 * missing or removed.
	 */
	@Override
	public void method_5435(class_1657 player) {
		// A removed block entity is skipped, so a broken chest gets no lid call.
		if (chest == null || chest.method_11015()) return;
		chest.method_11219(player);
	}

	/**
	 * Tells the source block entity that a player closed it, unless it is
	 * missing or removed.
	 */
	@Override
	public void method_5432(class_1657 player) {
		if (chest == null || chest.method_11015()) return;
		chest.method_11220(player);
	}
}
