package ixveren.java.fishing;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Held in use to carve a {@link BoneCarving Bone Fish Hook}. Its damage counts down the remaining
 * carving: one point every {@link #PROGRESS_TIME_INTERVAL} ticks, and when none is left the item
 * becomes a Bone Fish Hook.
 */
public class UnfinishedFishHookItem extends class_1792 {
	public static final int MAX_DAMAGE = 600;
	/**
	 * 599 leaves 599 steps of 4 ticks, 2396 ticks in all, well within USE_DURATION.
	 */
	public static final int STARTING_DAMAGE = MAX_DAMAGE - 1;

	/** Ticks between durability losses. */
	private static final int PROGRESS_TIME_INTERVAL = 4;

	/** Ticks between carving sounds; has no effect on the carve time. */
	private static final int SOUND_INTERVAL = 8;

	/** Use duration long enough not to run out while carving. */
	private static final int USE_DURATION = 72000;

	public UnfinishedFishHookItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public int method_7881(class_1799 stack, class_1309 entity) {
		return USE_DURATION;
	}

	@Override
	public class_1839 method_7853(class_1799 stack) {
		return class_1839.field_8952;
	}

	/** Carving is done by holding right-click. */
	@Override
	public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
		// Without the reset, a zero-damage stack would finish on its first progress step.
		class_1799 stack = player.method_5998(hand);
		// A stack with no damage left starts over from the starting damage.
		if (stack.method_7919() <= 0)
			stack.method_7974(STARTING_DAMAGE);

		player.method_6019(hand);
		return class_1271.method_22428(stack);
	}

	@Override
	public void method_7852(class_1937 level, class_1309 entity, class_1799 stack, int remainingUseTicks) {
		int elapsed = USE_DURATION - remainingUseTicks;
		// Skips tick 0, where elapsed % interval would otherwise fire a sound and a carving step
		// at once.
		if (elapsed <= 0)
			return;

		// Carving sound with a slightly random pitch.
		if (elapsed % SOUND_INTERVAL == 0)
			entity.method_5783(class_3417.field_21874, 0.35F, 1.4F + entity.method_59922().method_43057() * 0.3F);

		// The sound above plays whatever method_8608 returns; progress runs only when it is false,
		// every 4th tick.
		if (level.method_8608() || elapsed % PROGRESS_TIME_INTERVAL != 0)
			return;

		int progress = stack.method_7919() - 1;
		// Damage 1 is the last value stored; the next step finishes the hook instead of writing 0.
		if (progress > 0) {
			stack.method_7974(progress);
			return;
		}

		finishCarving(level, entity, stack);
	}

	private void finishCarving(class_1937 level, class_1309 entity, class_1799 stack) {
		class_1799 hook = new class_1799(BoneCarving.BONE_FISH_HOOK);

		if (entity instanceof class_1657 player) {
			class_1268 hand = entity.method_6058();
			// Put the hook into the hand if the carved stack is still held there; otherwise use up
			// one of the stack and give the hook to the inventory.
			if (player.method_5998(hand) == stack)
				player.method_6122(hand, hook);
			else {
				// Only one item is taken, so the rest of a stack of unfinished hooks is kept.
				stack.method_7934(1);
				player.method_31548().method_7398(hook);
			}
		}

		level.method_8396(null, entity.method_24515(), class_3417.field_21872, class_3419.field_15248,
				0.7F, 1.1F + level.method_8409().method_43057() * 0.2F);
		entity.method_6021();
	}
}
