/*
 * Registers two armour materials, seven armour pieces, a shield and three potions under the
 * better-than-ocelots namespace, then adds the items to one creative tab and starts the armadillo
 * roll-up logic. register must run once before anything reads the public fields, which stay null
 * until then. The full-set and shield checks compare equipped stacks against those fields, so
 * ArmadilloRollUp depends on register having filled them.
 */
package ixveren.java.scute;

import ixveren.java.BetterThanWolvesTilling;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_1842;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Armadillo scale and turtle shell armour, the turtle shell shield and the resistance potions.
 */
public final class ScuteContent {
    private ScuteContent() {}

    /** Chainmail defence values: helmet, chestplate, leggings, boots. */
    private static final int[] CHAIN_DEFENCE = { 2, 5, 4, 1 };
    /**
     * Shared by both materials, as are the chainmail defence values.
     */
    private static final int CHAIN_ENCHANTABILITY = 12;

    /**
     * Given to every armour piece through its item settings, whatever the material.
     */
    public static final int ARMOUR_DURABILITY = 200;
    public static final int TURTLE_SHIELD_DURABILITY = 168;

    /**
     * Both material holders are built by material and differ only in name, equip sound and repair
     * item.
     */
    public static class_6880<class_1741> ARMADILLO_SCALE;
    public static class_6880<class_1741> TURTLE_SHELL;

    public static class_1792 ARMADILLO_HELMET;
    public static class_1792 ARMADILLO_CHESTPLATE;
    public static class_1792 ARMADILLO_LEGGINGS;
    public static class_1792 ARMADILLO_BOOTS;

    public static class_1792 TURTLE_CHESTPLATE;
    public static class_1792 TURTLE_LEGGINGS;
    public static class_1792 TURTLE_BOOTS;

    public static class_1792 TURTLE_SHIELD;

    public static class_6880<class_1842> RESISTANCE;
    public static class_6880<class_1842> LONG_RESISTANCE;
    public static class_6880<class_1842> STRONG_RESISTANCE;

    public static void register() {
        ARMADILLO_SCALE = material("armadillo_scale", class_3417.field_47721, class_1802.field_47830);
        TURTLE_SHELL = material("turtle_shell", class_3417.field_14684, class_1802.field_8161);

        ARMADILLO_HELMET = armour("armadillo_scale_helmet", ARMADILLO_SCALE, class_1738.class_8051.field_41934);
        ARMADILLO_CHESTPLATE = armour("armadillo_scale_chestplate", ARMADILLO_SCALE, class_1738.class_8051.field_41935);
        ARMADILLO_LEGGINGS = armour("armadillo_scale_leggings", ARMADILLO_SCALE, class_1738.class_8051.field_41936);
        ARMADILLO_BOOTS = armour("armadillo_scale_boots", ARMADILLO_SCALE, class_1738.class_8051.field_41937);

        TURTLE_CHESTPLATE = armour("turtle_shell_chestplate", TURTLE_SHELL, class_1738.class_8051.field_41935);
        TURTLE_LEGGINGS = armour("turtle_shell_leggings", TURTLE_SHELL, class_1738.class_8051.field_41936);
        TURTLE_BOOTS = armour("turtle_shell_boots", TURTLE_SHELL, class_1738.class_8051.field_41937);

        // The shield is registered with only its durability set, and its repair rule lives in
        // TurtleShellShieldItem rather than in a material.
        TURTLE_SHIELD = class_2378.method_10230(class_7923.field_41178, id("turtle_shell_shield"),
                new TurtleShellShieldItem(new class_1792.class_1793().method_7895(TURTLE_SHIELD_DURABILITY)));

        // Durations are in ticks at 20 per second: 3600 is three minutes and 9600 eight minutes at
        // amplifier 0 (level I), while 1800 is ninety seconds at amplifier 1 (level II).
        RESISTANCE = potion("resistance", 3600, 0);
        LONG_RESISTANCE = potion("long_resistance", 9600, 0);
        STRONG_RESISTANCE = potion("strong_resistance", 1800, 1);

        // Each addAfter inserts its items in the listed order right after the given vanilla item,
        // so helmet through boots stay adjacent.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.addAfter(class_1802.field_8313,
                    ARMADILLO_HELMET, ARMADILLO_CHESTPLATE, ARMADILLO_LEGGINGS, ARMADILLO_BOOTS);
            entries.addAfter(class_1802.field_8090,
                    TURTLE_CHESTPLATE, TURTLE_LEGGINGS, TURTLE_BOOTS);
            entries.addAfter(class_1802.field_8255, TURTLE_SHIELD);
        });

        // Runs after the armour fields are assigned, since the roll-up's eligibility check
        // compares equipped stacks against them.
        ArmadilloRollUp.register();

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Scute gear registered - armadillo scale + turtle shell armour, turtle shell shield, potion of resistance.",
                "better-than-ocelots");
    }

    /** Whether the entity wears the full armadillo scale set. */
    public static boolean hasFullArmadilloSet(class_1309 entity) {
        return entity.method_6118(class_1304.field_6169).method_31574(ARMADILLO_HELMET)
                && entity.method_6118(class_1304.field_6174).method_31574(ARMADILLO_CHESTPLATE)
                && entity.method_6118(class_1304.field_6172).method_31574(ARMADILLO_LEGGINGS)
                && entity.method_6118(class_1304.field_6166).method_31574(ARMADILLO_BOOTS);
    }

    /**
     * The helmet slot is matched against the vanilla item field_8090, the same item the turtle
     * pieces follow in the creative tab; no turtle helmet is registered here.
     */
    public static boolean hasFullTurtleSet(class_1309 entity) {
        return entity.method_6118(class_1304.field_6169).method_31574(class_1802.field_8090)
                && entity.method_6118(class_1304.field_6174).method_31574(TURTLE_CHESTPLATE)
                && entity.method_6118(class_1304.field_6172).method_31574(TURTLE_LEGGINGS)
                && entity.method_6118(class_1304.field_6166).method_31574(TURTLE_BOOTS);
    }

    /** Whether the entity is currently using {@link #TURTLE_SHIELD}. */
    public static boolean isRaisingTurtleShield(class_1309 entity) {
        return entity.method_6115() && entity.method_6030().method_31574(TURTLE_SHIELD);
    }

    /**
     * Every material gets the chainmail values, and the fifth type field_48838 reuses the
     * chestplate value, 5. The repair item is wrapped in a supplier so its ingredient is built
     * only on demand. The single layer reuses the material id, and both trailing float arguments
     * are 0.
     */
    private static class_6880<class_1741> material(String name, class_6880<class_3414> equipSound, class_1792 repair) {
        Map<class_1738.class_8051, Integer> defence = new EnumMap<>(class_1738.class_8051.class);
        defence.put(class_1738.class_8051.field_41934, CHAIN_DEFENCE[0]);
        defence.put(class_1738.class_8051.field_41935, CHAIN_DEFENCE[1]);
        defence.put(class_1738.class_8051.field_41936, CHAIN_DEFENCE[2]);
        defence.put(class_1738.class_8051.field_41937, CHAIN_DEFENCE[3]);
        defence.put(class_1738.class_8051.field_48838, CHAIN_DEFENCE[1]);

        return class_2378.method_47985(class_7923.field_48976, id(name), new class_1741(
                defence, CHAIN_ENCHANTABILITY, equipSound,
                () -> class_1856.method_8091(repair),
                List.of(new class_1741.class_9196(id(name))),
                0.0f, 0.0f));
    }

    /**
     * Each piece takes its material holder and armour type from the caller, and only durability is
     * set on its settings.
     */
    private static class_1792 armour(String name, class_6880<class_1741> material, class_1738.class_8051 type) {
        return class_2378.method_10230(class_7923.field_41178, id(name),
                new class_1738(material, type, new class_1792.class_1793().method_7895(ARMOUR_DURABILITY)));
    }

    /**
     * All three potions pass the same base name "resistance" and the same effect, differing only
     * in duration and amplifier.
     */
    private static class_6880<class_1842> potion(String name, int ticks, int amplifier) {
        return class_2378.method_47985(class_7923.field_41179, id(name),
                new class_1842("resistance", new class_1293(class_1294.field_5907, ticks, amplifier)));
    }

    /**
     * Every id in this file goes through here, which keeps the namespace identical to the one
     * ArmadilloInputPayload uses.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }

    /** A shield repaired with the same item as the turtle shell material. */
    static final class TurtleShellShieldItem extends class_1819 {
        TurtleShellShieldItem(class_1792.class_1793 settings) {
            super(settings);
        }

        /**
         * Only field_8161 repairs the shield, matching the repair item given to the TURTLE_SHELL
         * material.
         */
        @Override
        public boolean method_7878(class_1799 stack, class_1799 ingredient) {
            return ingredient.method_31574(class_1802.field_8161);
        }
    }
}
