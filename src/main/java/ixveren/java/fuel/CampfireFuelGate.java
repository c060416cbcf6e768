package ixveren.java.fuel;

import ixveren.java.BetterThanWolvesTilling;

import java.lang.reflect.Field;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_3922;
import net.minecraft.class_7923;

/**
 * Opens the campfire up to this pack's fuels.
 *
 * The campfire block holds an Ingredient of the items it accepts as fuel. This
 * replaces that object, via reflection after the blocks exist, with one over the
 * items of {@link FuelValues#campfireTable()}, then reads it back and checks a
 * few known items against it.
 */
public final class CampfireFuelGate {

    private CampfireFuelGate() {}

    public static void install() {
        Set<class_1792> campfireFuels = FuelValues.campfireTable().keySet();
        // An Ingredient over no items would make the campfire refuse every fuel.
        if (campfireFuels.isEmpty()) {
            // Do not blank the block's list over an empty set.
            BetterThanWolvesTilling.LOGGER.warn("[{}] Campfire fuel gate: our campfire table is empty, refusing to blank the block's own list.", "better-than-ocelots");
            return;
        }

        // This is a snapshot of the table's keys now. FuelTables calls install() again on every
        // reload to refresh it.
        class_1856 replacement = class_1856.method_8091(campfireFuels.toArray(new class_1935[0]));

        // Both the normal and the soul campfire.
        int patched = 0;
        // The instanceof skips either block if it is not a class_3922.
        for (Object block : new Object[] { class_2246.field_17350, class_2246.field_23860 }) {
            if (block instanceof class_3922 campfire) {
                if (set(campfire, replacement)) {
                    patched++;
                }
            }
        }

        // Zero means find() found no usable field, or every write failed.
        if (patched == 0) {
            BetterThanWolvesTilling.LOGGER.warn(
                    "[{}] Campfire fuel gate: could NOT find the Ingredient field self_sustainable adds to CampfireBlock. Campfires will still only accept " +
                    "the vanilla fuel list, so most of this pack's fuels will be refused - see CampfireFuelGate.",
                    "better-than-ocelots");
            return;
        }

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Campfire fuel gate repointed on {} campfire block(s): {} accepted fuels, replacing the vanilla snapshot taken when the block was constructed.",
                "better-than-ocelots", patched, campfireFuels.size());

        // The read-back check runs only when at least one block was written.
        probe();
    }

    private static boolean set(class_3922 campfire, class_1856 replacement) {
        Field field = find();
        if (field == null) {
            return false;
        }
        try {
            // A final or otherwise unwritable field throws here. The failure is logged and counted
            // as not patched.
            field.set(campfire, replacement);
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            BetterThanWolvesTilling.LOGGER.warn("[{}] Campfire fuel gate: could not write '{}': {}", "better-than-ocelots", field.getName(), e.toString());
            return false;
        }
    }

    // Prefer the field NAMED "fuels"; otherwise a single Ingredient field on the block.
    private static Field find() {
        // Only fields declared on class_3922 itself are scanned, not its superclasses.
        Field byName = null;
        Field byType = null;
        int ingredientFields = 0;
        for (Field f : class_3922.class.getDeclaredFields()) {
            if (f.getType() == class_1856.class) {
                ingredientFields++;
                byType = f;
                if ("fuels".equals(f.getName())) {
                    byName = f;
                }
            }
        }
        // A field named "fuels" wins. Otherwise exactly one Ingredient-typed field is required,
        // because with two or more unnamed ones there is no telling which to write.
        Field chosen = byName != null ? byName : (ingredientFields == 1 ? byType : null);
        if (chosen != null) {
            chosen.setAccessible(true);
        }
        return chosen;
    }

    // Read the field back from the normal campfire and check a few known items against it.
    private static void probe() {
        Field field = find();
        if (field == null) {
            return;
        }
        class_1856 live;
        try {
            // Only the normal campfire is read back. The soul campfire got the same Ingredient
            // object.
            live = (class_1856) field.get(class_2246.field_17350);
        } catch (ReflectiveOperationException | RuntimeException e) {
            BetterThanWolvesTilling.LOGGER.warn("[{}] Campfire fuel gate: could not read '{}' back: {}", "better-than-ocelots", field.getName(), e.toString());
            return;
        }
        check(live, "campfire accepts saw dust", "bwt:saw_dust", true);
        check(live, "campfire accepts white wool", "self_sustainable:white_wool", true);
        check(live, "campfire refuses coal", "minecraft:coal", false);
        check(live, "campfire refuses an oak log", "minecraft:oak_log", false);
    }

    private static void check(class_1856 live, String what, String id, boolean expected) {
        // Ids of absent mods resolve to nothing or to field_8162 and are skipped, not reported as
        // failures.
        class_1792 item = class_7923.field_41178.method_17966(class_2960.method_60654(id)).orElse(null);
        if (item == null || item == class_1802.field_8162) {
            return;
        }
        // A null Ingredient counts as refusing every item.
        boolean actual = live != null && live.method_8093(new class_1799(item));
        if (actual != expected) {
            BetterThanWolvesTilling.LOGGER.warn("[{}] Campfire fuel gate check FAILED: {} ({} -> {}, wanted {})", "better-than-ocelots", what, id, actual,
                    expected);
        }
    }
}
