package ixveren.java.hunger;

import ixveren.java.ModAttachments;
import ixveren.java.villager.BtwVillagerLogic;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * Breeding harness: while an animal wears it, the animal is held in place.
 * The worn state is stored in a data attachment.
 */
public final class BreedingHarness {

    private BreedingHarness() {}

    // ------------------------------------------------------------------
    // Item lookup
    // ------------------------------------------------------------------

    /** Resolve BTW's breeding harness as a {@link class_1792}; may be
     * {@code null}. */
    public static class_1792 harnessItem() {
        // Null when the item can't be resolved, which turns off every harness interaction.
        return BtwVillagerLogic.modItem("bwt", "breeding_harness");
    }

    // ------------------------------------------------------------------
    // State predicates
    // ------------------------------------------------------------------

    public static boolean isWearing(class_1429 animal) {
        // A missing attachment counts as not wearing.
        return Boolean.TRUE.equals(animal.getAttachedOrElse(
                ModAttachments.BREEDING_HARNESS, Boolean.FALSE));
    }

    /** Whether the player's hand would put the harness on or take it off. */
    public static boolean isInteraction(class_1657 player, class_1429 animal, class_1268 hand) {
        class_1792 harness = harnessItem();
        if (harness == null) return false;
        class_1799 held = player.method_5998(hand);
        // Must match the conditions in tryInteract: equip with the item in hand, remove with an
        // empty hand.
        return (held.method_31574(harness) && !isWearing(animal))
                || (held.method_7960() && isWearing(animal));
    }

    /**
     * Equip / unequip. Returns the interaction's action result, or
     * {@code null} when nothing happened.
     */
    public static class_1269 tryInteract(class_1657 player, class_1429 animal, class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        class_1792 harness = harnessItem();
        if (harness == null) return null;

        if (held.method_31574(harness) && !isWearing(animal)) {
            animal.setAttached(ModAttachments.BREEDING_HARNESS, Boolean.TRUE);
            // Current navigation is stopped as soon as the harness goes on.
            animal.method_5942().method_6340();
            if (!player.method_31549().field_7477) {
                held.method_7934(1);
            }
            return class_1269.field_5812;
        }
        if (held.method_7960() && isWearing(animal)) {
            animal.setAttached(ModAttachments.BREEDING_HARNESS, Boolean.FALSE);
            // Players without the field_7477 flag get the harness back in their inventory, or
            // dropped if it doesn't fit.
            if (!player.method_31549().field_7477
                    && !player.method_31548().method_7394(new class_1799(harness))) {
                player.method_7328(new class_1799(harness), false);
            }
            return class_1269.field_5812;
        }
        // Null means the hand matched neither case, so callers can fall through to other handling.
        return null;
    }

    /**
     * Per-tick hold: stop navigation and horizontal movement so the animal
     * stays planted. Called from {@link AnimalHungerRegistry#serverTick}.
     */
    public static void holdInPlace(class_1429 animal) {
        if (!animal.method_5942().method_6357()) {
            animal.method_5942().method_6340();
        }
        // Vertical velocity is kept so the animal can still fall; only horizontal motion is
        // zeroed.
        animal.method_18800(0.0, animal.method_18798().field_1351, 0.0);
        animal.method_5930(0.0F);
        animal.method_5938(0.0F);
    }

}
