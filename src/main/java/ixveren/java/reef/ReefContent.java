package ixveren.java.reef;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Registers the placed Heart of the Sea block and its heartbeat sound. There is no
 * block item: the vanilla Heart of the Sea places the block (HeartOfTheSeaPlaceMixin).
 */
public final class ReefContent {

    public static class_2248 HEART_OF_THE_SEA;

    /** Played by HeartbeatClient once per 1523.58 ms beat cycle. */
    public static class_3414 HEARTBEAT;

    private ReefContent() {}

    public static void register() {
        final class_2960 soundId = BetterThanWolvesTilling.id("heartbeat");
        HEARTBEAT = class_2378.method_10230(class_7923.field_41172, soundId, class_3414.method_47908(soundId));

        HEART_OF_THE_SEA = class_2378.method_10230(class_7923.field_41175,
                BetterThanWolvesTilling.id("heart_of_the_sea"),
                new HeartOfTheSeaBlock(class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_16026)
                        .method_9632(3.0F)
                        .method_22488()));

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Heart of the Sea registered - using the item on a block places it; it beats under water.",
                "better-than-ocelots");
    }
}
