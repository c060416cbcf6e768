package ixveren.java.generator;

import ixveren.java.BetterThanWolvesTilling;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * <b>The Generator</b> - burns a Charged Battery to spin an axle above or below it.
 *
 * <p>Registers the generator's sounds, block, block item and block entity type, and adds the
 * item to a creative tab.</p>
 */
public final class GeneratorContent {

    /** Registered content; set in {@link #register()}. */
    public static class_2248 GENERATOR_BLOCK;
    /**
     * Null until register() runs. The GeneratorBlockEntity constructor reads GENERATOR_BE, so
     * register() must run before any generator is created.
     */
    public static class_1792 GENERATOR_ITEM;
    public static class_2591<GeneratorBlockEntity> GENERATOR_BE;

    /** The one-shot stop sound and the running loop sound; registered below. */
    public static class_3414 GENERATOR_STOP, GENERATOR_LOOP;
    /** Optional client callback run every client tick for each generator. */
    public static BiConsumer<class_1937, class_2338> CLIENT_SOUND_HOOK;

    /**
     * Static holder; never instantiated.
     */
    private GeneratorContent() {
    }

    /**
     * Order matters: the block is registered before its item and block entity type, because both
     * take GENERATOR_BLOCK.
     */
    public static void register() {
        // Sounds.
        GeneratorContent.GENERATOR_LOOP = GeneratorContent.registerSound("generator_loop");
        GeneratorContent.GENERATOR_STOP = GeneratorContent.registerSound("generator_stop");

        // The light level comes from lightFromIndicator: 3 while a battery is inside, otherwise 0.
        GeneratorContent.GENERATOR_BLOCK = class_2378.method_10230(class_7923.field_41175, GeneratorContent.id("generator"),
            new GeneratorBlock(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_15978)
                .method_9632(3.5F)
                .method_29292()
                .method_9626(class_2498.field_11533)
                .method_9631(GeneratorBlock::lightFromIndicator)));
        GeneratorContent.GENERATOR_ITEM = class_2378.method_10230(class_7923.field_41178, GeneratorContent.id("generator"),
            new class_1747(GeneratorContent.GENERATOR_BLOCK, new class_1792.class_1793()));
        // The block entity type is only valid for GENERATOR_BLOCK.
        GeneratorContent.GENERATOR_BE = class_2378.method_10230(class_7923.field_41181, GeneratorContent.id("generator"),
            class_2591.class_2592.<GeneratorBlockEntity>method_20528(GeneratorBlockEntity::new, GeneratorContent.GENERATOR_BLOCK).method_11034(null));

        // Into the creative-tab group.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(entries -> entries.method_45421(GeneratorContent.GENERATOR_ITEM));

        BetterThanWolvesTilling.LOGGER.info("[{}] Generator registered - a Charged Battery drives an axle above or below it for {} ticks.",
            "better-than-ocelots", GeneratorBlock.FULL_CHARGE_TICKS);
    }

    private static class_3414 registerSound(String path) {
        final class_2960 id = GeneratorContent.id(path);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Every id for this content uses this namespace. Changing it leaves already placed generators,
     * items and sounds under unregistered ids.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
