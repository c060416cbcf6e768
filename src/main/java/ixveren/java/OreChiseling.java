/*
 * Maps ore block ids in the universal_ores namespace to a replacement stone block and a
 * tough_environment dust id, using a table built once when the class loads. isChisel and
 * isConvertibleOre let callers test a tool and a block state. performChisel then does the
 * conversion: it swaps the block, drops one dust if that item exists, and damages the tool by one.
 */
package ixveren.java;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Converts universal_ores ore blocks into their base stone plus a tough_environment dust
 * when worked with an item in the {@code #tough_environment:chisels} tag.
 */
public final class OreChiseling {
    private OreChiseling() {
    }

    private static final class_6862<class_1792> CHISELS =
            class_6862.method_40092(class_7924.field_41197,
                    class_2960.method_60655("tough_environment", "chisels"));

    private record OreConversion(class_2248 resultStone, class_2960 dustId) {
    }

    /**
     * Keyed by block registry id, so building the table needs no blocks from the other mod.
     * Lookups compare ids, not block instances.
     */
    private static final Map<class_2960, OreConversion> CONVERSIONS = buildConversions();

    /**
     * {@code <stone>_<metal>_ore -> <full stone>} + {@code tough_environment:dust_<metal>}.
     */
    private static Map<class_2960, OreConversion> buildConversions() {
        Map<class_2960, OreConversion> map = new HashMap<>();
        // fullStones and fullStoneNames are parallel arrays: index i of the names must describe
        // the block at index i.
        class_2248[] fullStones = {
                class_2246.field_10115,   // andesite
                class_2246.field_10508,   // diorite
                class_2246.field_10474,   // granite
                class_2246.field_27165,   // tuff
                class_2246.field_27114};  // calcite
        String[] fullStoneNames = {"andesite", "diorite", "granite", "tuff", "calcite"};
        String[] dustMetals = {"coal", "iron", "gold", "copper"};

        // 5 stones times 4 metals gives 20 entries. For example, andesite with iron yields
        // universal_ores:andesite_iron_ore mapped to the andesite block plus
        // tough_environment:dust_iron. The two lines below bring the total to 22.
        for (int i = 0; i < fullStoneNames.length; i++) {
            String stoneName = fullStoneNames[i];
            for (String metal : dustMetals) {
                put(map, stoneName + "_" + metal + "_ore", fullStones[i], "dust_" + metal);
            }
        }

        put(map, "blackstone_gold_ore", class_2246.field_23869, "dust_gold");
        put(map, "basalt_gold_ore", class_2246.field_22091, "dust_gold");

        return map;
    }

    private static void put(Map<class_2960, OreConversion> map, String blockPath,
                            class_2248 resultStone, String dustPath) {
        class_2960 blockId = class_2960.method_60655("universal_ores", blockPath);
        class_2960 dustId = class_2960.method_60655("tough_environment", dustPath);
        // A repeated block path would overwrite the earlier entry. None of the generated paths
        // repeat.
        map.put(blockId, new OreConversion(resultStone, dustId));
    }

    public static boolean isChisel(class_1799 stack) {
        return stack.method_31573(CHISELS);
    }

    public static boolean isConvertibleOre(class_2680 state) {
        // Any block whose id is not in the table returns false.
        return CONVERSIONS.containsKey(class_7923.field_41175.method_10221(state.method_26204()));
    }

    /**
     * Replace a mapped ore with its stone, drop its dust if that item is registered, and
     * damage the tool by one.
     *
     * @return false if the tool is not a chisel or the block is not a mapped ore
     */
    public static boolean performChisel(class_3218 level, class_2338 pos, class_1657 player, class_1799 tool) {
        if (!isChisel(tool)) {
            return false;
        }
        class_2680 state = level.method_8320(pos);
        OreConversion conversion = CONVERSIONS.get(class_7923.field_41175.method_10221(state.method_26204()));
        if (conversion == null) {
            return false;
        }

        // Flag 3 both updates neighbors and sends the change to clients.
        level.method_8652(pos, conversion.resultStone().method_9564(), 3);
        class_1792 dustItem = class_7923.field_41178.method_10223(conversion.dustId());
        // An unregistered dust id resolves to air, which is checked here instead of null. The
        // stone swap and the tool damage still happen, just without a drop.
        if (dustItem != class_1802.field_8162) {
            class_2248.method_9577(level, pos, new class_1799(dustItem, 1));
        }
        // Damage is applied after the swap and the drop, so the conversion is already complete
        // even if this breaks the tool.
        tool.method_7970(1, player, class_1304.field_6173);
        return true;
    }
}
