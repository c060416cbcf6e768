package ixveren.java.client;

import ixveren.java.ModAttachments;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Turns the moon purple and plays a phantom screech while the local player
 * is being hunted.
 *
 * <p>Done entirely on this client, driven by the player's
 * {@code PHANTOM_HUNT} attachment, so other players neither see nor hear it.</p>
 */
@Environment(EnvType.CLIENT)
public final class PurpleMoon {

	/** Ticks into a hunt before the colour starts easing in - three seconds. */
	private static final int DELAY_TICKS = 60;
	/** Ticks the colour takes to ease in fully. */
	private static final int FADE_TICKS = 40;

	/** Ticks into a hunt at which the screech plays. */
	private static final int SCREECH_LEAD_TICKS = 30;
	/**
	 * A hunt first seen within 40 ticks (two seconds) of joining counts as inherited.
	 */
	private static final int REJOIN_GRACE_TICKS = 40;
	private static final float SCREECH_VOLUME = 1.25f;
	/** The moon colour at full purple. */
	private static final float PURPLE_R = 0.62f, PURPLE_G = 0.25f, PURPLE_B = 0.92f;

	private static boolean wasHunting;
	/** Whether the hunt began <i>here</i> rather than being inherited on joining. */
	private static boolean startedHere;
	/** Ticks since we noticed the hunt, counted on the client. */
	private static int huntTicks;
	/**
	 * Ticks since joining, to tell "the hunt was already running when I
	 * joined" from "the hunt only just started".
	 */
	private static int ticksInWorld;

	private PurpleMoon() {}

	public static void register() {
		ClientTickEvents.END_CLIENT_TICK.register(PurpleMoon::onClientTick);
	}

	private static void onClientTick(class_310 mc) {
		class_746 player = mc.field_1724;
		class_638 level = mc.field_1687;
		if (player == null || level == null) {
			// Leaving the world resets everything, including ticksInWorld, so the next join starts
			// the grace period again.
			wasHunting = false;
			startedHere = false;
			huntTicks = 0;
			ticksInWorld = 0;
			return;
		}
		ticksInWorld++;
		boolean hunting = player.getAttachedOrElse(
			ModAttachments.PHANTOM_HUNT, false);

		if (!hunting) {
			// When a hunt ends, its state is cleared but ticksInWorld keeps counting. A later hunt
			// in the same session therefore counts as started here.
			wasHunting = false;
			startedHere = false;
			huntTicks = 0;
			return;
		}

		if (!wasHunting) {
			wasHunting = true;
			// A hunt already running when we join skips the screech and
			// starts the moon fully purple.
			startedHere = ticksInWorld > REJOIN_GRACE_TICKS;
			// A fresh hunt starts at 0. The screech plays at tick 30, the colour starts at 60 and
			// is full at 100. An inherited hunt starts at 100, so after the increment it is
			// already fully purple and can never reach 30.
			huntTicks = startedHere ? 0 : DELAY_TICKS + FADE_TICKS;
		}
		huntTicks++;
		// Played locally, at the player's position.
		if (startedHere && huntTicks == SCREECH_LEAD_TICKS) {
			level.method_8486(player.method_23317(), player.method_23318(),
				player.method_23321(), class_3417.field_15238, class_3419.field_15251,
				SCREECH_VOLUME, 0.7F, false);
		}
	}

	/** 0 = ordinary moon, 1 = fully purple. */
	public static float purpleAmount() {
		// Outside a hunt this returns 0, whatever huntTicks holds. For example, at huntTicks 80 it
		// gives (80 - 60) / 40 = 0.5.
		if (!wasHunting) return 0.0F;
		return class_3532.method_15363((huntTicks - DELAY_TICKS) / (float) FADE_TICKS, 0.0F, 1.0F);
	}

	/** Blends one colour channel from white towards purple by {@code amount}. */
	public static float red(float amount) {
		// An amount of 0 gives 1.0 and 1 gives 0.62. For example, 0.5 gives 0.81.
		return class_3532.method_16439(amount, 1.0F, PURPLE_R);
	}

	public static float green(float amount) {
		return class_3532.method_16439(amount, 1.0F, PURPLE_G);
	}

	public static float blue(float amount) {
		return class_3532.method_16439(amount, 1.0F, PURPLE_B);
	}
}
