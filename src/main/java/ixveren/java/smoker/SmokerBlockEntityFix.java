package ixveren.java.smoker;

import ixveren.java.BetterThanWolvesTilling;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2591;

import org.btwr.self_sustainable.block.ModBlocks;
import org.btwr.self_sustainable.entity.ModBlockEntities;

/**
 * Makes the Smoker's block entity type accept the mortared Smoker block, so a
 * mortared Smoker keeps its block entity.
 *
 * <p>Done by reflection on the type's valid-blocks set. If that field cannot be
 * identified unambiguously, nothing is changed.
 */
public final class SmokerBlockEntityFix {

    private SmokerBlockEntityFix() {}

    /** Widens the Smoker block entity type to accept the mortared Smoker. Idempotent. */
    public static void apply() {
        class_2591<?> type = ModBlockEntities.SMOKER_BRICK;
        class_2248 mortared = ModBlocks.SMOKER_BRICK_MORTARED;

        if (type == null || mortared == null) {
            // Not registered yet; this runs again on SERVER_STARTING.
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Smoker block entity type not registered yet (type={}, mortared block={}) - this pack initialised before self_sustainable. Retrying at server start.",
                    "better-than-ocelots", type == null ? "null" : "present", mortared == null ? "null" : "present");
            return;
        }

        // Checked before any reflection, so a second call, or a type that already lists the
        // mortared block, changes nothing. This is what makes apply() idempotent.
        if (type.method_20526(mortared.method_9564())) {
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Smoker block entity type already accepts the mortared block - nothing to fix.",
                    "better-than-ocelots");
            return;
        }

        Field field = find();
        if (field == null) {
            BetterThanWolvesTilling.LOGGER.warn(
                    "[{}] Could not find BlockEntityType's valid-blocks field. A MORTARED Smoker will lose its block entity and stop working entirely - leave Smokers unmortared.",
                    "better-than-ocelots");
            return;
        }

        try {
            Object current = field.get(type);
            // A LinkedHashSet keeps the existing order and drops a duplicate. Non-block entries in
            // the old set are skipped, and a null or non-Set value yields a set holding only the
            // mortared block.
            Set<class_2248> widened = new LinkedHashSet<>();
            if (current instanceof Set<?> set) {
                for (Object o : set) {
                    if (o instanceof class_2248 block) widened.add(block);
                }
            }
            widened.add(mortared);
            // Stored as an immutable copy. The field is written only here, as the last step, so
            // any failure before it leaves the type unchanged.
            field.set(type, Set.copyOf(widened));
        } catch (ReflectiveOperationException | RuntimeException e) {
            BetterThanWolvesTilling.LOGGER.warn(
                    "[{}] Could not widen the Smoker block entity type ({}). A MORTARED Smoker will lose its block entity and stop working.",
                    "better-than-ocelots", e.toString());
            return;
        }

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Smoker block entity type widened to accept the mortared block: accepted={}",
                "better-than-ocelots", type.method_20526(mortared.method_9564()));
    }

    /**
     * Finds the valid-blocks set by name first. If the name is absent but
     * exactly one {@link Set} field exists, that one is used; otherwise null.
     */
    private static Field find() {
        String[] names = {"validBlocks"};
        Field byName = null;
        Field bySet = null;
        int setFields = 0;

        for (Field f : class_2591.class.getDeclaredFields()) {
            // Only Set-typed fields are candidates. Each one raises the count and becomes the
            // fallback.
            if (!Set.class.isAssignableFrom(f.getType())) continue;
            setFields++;
            // After the loop this is the last Set field seen. It is used only when it is the sole
            // one.
            bySet = f;
            for (String name : names) {
                if (name.equals(f.getName())) byName = f;
            }
        }

        // A name match wins. Without one, zero or several Set fields give null, so an ambiguous
        // layout changes nothing.
        Field chosen = byName != null ? byName : (setFields == 1 ? bySet : null);
        if (chosen == null) return null;
        // Needed because the field is not public.
        chosen.setAccessible(true);
        return chosen;
    }
}
