package ixveren.java.tools;

import ixveren.java.BetterThanWolvesTilling;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

/*
 * Copper digging tools.
 *
 *   speed:       1.01      durability: 100
 *   sword:                 durability: 50
 *
 * Speed and durability are set as default item components (tool / max damage), so they hold
 * wherever the item comes from.
 */
public final class CopperTools {
    public static final int TOOL_DURABILITY = 100;
    public static final int SWORD_DURABILITY = 50;

    private CopperTools() {}

    public static class_1792 item(String path) {
        var item = class_7923.field_41178.method_10223(class_2960.method_60656(path));
        // The registry's field_8162 result is treated as absent, so an unknown path yields null
        // and callers must check for it.
        return item == class_1802.field_8162 ? null : item;
    }

    /* Mining speed given to every speed-setting tool rule of the copper digging tools. */
    public static final float STONE_TIER_SPEED = 1.01F;

    /* The digging set. The axe takes the iron axe's tool rules and attribute modifiers,
     * with the attack damage modifier set to 4. */
    private static final String[] DIGGING_TOOLS =
        {"copper_pickaxe", "copper_axe", "copper_shovel", "copper_hoe"};
    private static final String SWORD = "copper_sword";
    private static final String AXE = "copper_axe";
    public static final double COPPER_AXE_ATTACK_DAMAGE = 5.0D;

    public static boolean isCopperPickaxe(class_1799 stack) {
        // Null and empty stacks are never a copper pickaxe.
        if (stack == null || stack.method_7960()) return false;
        var pickaxe = item("copper_pickaxe");
        return pickaxe != null && stack.method_31574(pickaxe);
    }

    public static void register() {
        DefaultItemComponentEvents.MODIFY.register(CopperTools::apply);
    }

    private static void apply(DefaultItemComponentEvents.ModifyContext context) {
        /* Digging tools: speed and durability. */
        int retimed = 0;
        for (String path : DIGGING_TOOLS) {
            var item = item(path);
            // Missing tools are skipped and left out of the retimed count, so the log shows how
            // many of the four were found.
            if (item == null) continue;
            /* The axe takes the iron axe's tool component unchanged; the other
               tools keep their own rules at stone-tier speed. */
            boolean axe = AXE.equals(path);
            class_9424 slowed;
            class_9285 axeAttacks = null;
            if (axe) {
                slowed = class_1802.field_8475.method_57347()
                    .method_57829(class_9334.field_50077);
                axeAttacks = btwo$ironAxeAttributes();
            } else {
                slowed = btwo$atStoneSpeed(item.method_57347()
                    .method_57829(class_9334.field_50077));
            }
            // A lambda can only capture effectively final locals, and axeAttacks is reassigned
            // above, hence this copy.
            class_9285 axeAttacksLocal = axeAttacks;
            context.modify(item, builder -> {
                builder.method_57840(class_9334.field_50072, TOOL_DURABILITY);
                builder.method_57840(class_9334.field_49629, 0);
                // A null value here means the source tool component was absent, and the item's
                // existing component is left alone.
                if (slowed != null) {
                    builder.method_57840(class_9334.field_50077, slowed);
                }
                if (axeAttacksLocal != null) {
                    builder.method_57840(class_9334.field_49636, axeAttacksLocal);
                }
            });
            retimed++;
        }

        /* Sword: durability only. */
        var sword = item(SWORD);
        if (sword != null) {
            context.modify(sword, builder -> {
                builder.method_57840(class_9334.field_50072, SWORD_DURABILITY);
                builder.method_57840(class_9334.field_49629, 0);
            });
        }

        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Copper tools re-stated: {} of {} digging tools at speed {} / {} durability, sword {} ({}). Copper is a custom tier, so tough_environment's own tool pass never sees it.",
            "better-than-ocelots", retimed, DIGGING_TOOLS.length,
            STONE_TIER_SPEED, TOOL_DURABILITY,
            SWORD_DURABILITY,
            sword == null ? "absent" : "present"
        );
    }

    /* Every rule that sets a speed gets STONE_TIER_SPEED instead; the rest are kept. */
    private static class_9424 btwo$atStoneSpeed(class_9424 tool) {
        if (tool == null) return null;
        // Rule order is kept. Rules with an empty speed are reused as they are; every other rule
        // gets 1.01, so a rule with speed 4.0 becomes 1.01.
        List<class_9424.class_9425> rules = new ArrayList<>(tool.comp_2498().size());
        for (class_9424.class_9425 rule : tool.comp_2498()) {
            rules.add(rule.comp_2502().isEmpty()
                ? rule
                : new class_9424.class_9425(
                    rule.comp_2501(), Optional.of(STONE_TIER_SPEED), rule.comp_2503()));
        }
        // The two remaining fields are copied unchanged; only the rule speeds differ.
        return new class_9424(rules, tool.comp_2499(), tool.comp_2500());
    }

    /* The iron axe's attribute modifiers with the attack damage modifier's amount set to 4. */
    private static class_9285 btwo$ironAxeAttributes() {
        class_9285 iron = class_1802.field_8475.method_57347()
            .method_57830(class_9334.field_49636, class_9285.field_49326);
        class_9285.class_9286 builder = class_9285.method_57480();
        for (class_9285.class_9287 entry : iron.comp_2393()) {
            class_1322 modifier = entry.comp_2396();
            // Only the entry whose attribute matches field_23721 gets the amount 4.0. Its id and
            // operation are kept, and every other entry is copied unchanged.
            if (entry.comp_2395().comp_349() == class_5134.field_23721.comp_349()) {
                modifier = new class_1322(modifier.comp_2447(), 4.0D, modifier.comp_2450());
            }
            builder.method_57487(entry.comp_2395(), modifier, entry.comp_2397());
        }
        return builder.method_57486();
    }

}
