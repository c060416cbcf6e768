package ixveren.java.hunger;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1429;
import net.minecraft.class_2338;

/**
 * Lets a hungry animal graze the block it is standing on: the eat animation plays for a
 * few seconds, then {@link AnimalGrazing#grazeBlock} consumes the block.
 *
 * <p>Babies only try half the time, and animals wearing a breeding harness never graze.
 * After an attempt ends, {@link #COOLDOWN_TICKS} must pass before the next start check.
 *
 * @see AnimalGrazing
 * @see MoveToGrazeGoal
 */
public class GrazeGoal extends class_1352 {

    /** Ticks a stopped graze attempt waits before it can start again. */
    private static final int COOLDOWN_TICKS = 15;

    private final class_1429 animal;

    /** Ticks left on the current graze; {@code <= 0} means not currently grazing. */
    private int progress;

    /** Re-check backoff after an attempt ends; counted down on each start check. */
    private int cooldown;

    /** The grazeable block being eaten; the animal looks at it while eating. */
    private class_2338 target;

    public GrazeGoal(class_1429 animal) {
        this.animal = animal;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406,
                class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {
        // The cooldown counts down only here, once per start check. An attempt that ends early,
        // for example when canGrazeOn fails, still waits the full COOLDOWN_TICKS checks.
        if (this.cooldown > 0) {
            this.cooldown--;
            return false;
        }
        // When method_6109 is true, only checks where method_43048(2) returns 0 go on. Otherwise
        // every check goes on.
        if (!this.animal.method_6109() || this.animal.method_59922().method_43048(2) == 0) {
            if (AnimalHunger.isSubjectToHunger(this.animal)) {
                if (!AnimalHunger.isHungryEnoughToGraze(this.animal)) {
                    return false;
                }
                if (BreedingHarness.isWearing(this.animal)) {
                    // A harnessed animal never grazes.
                    return false;
                }
                // A null block means nothing grazeable underfoot, so the goal does not start.
                this.target = AnimalGrazing.grazeBlockFor(this.animal);
                return this.target != null;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    @Override
    public void method_6269() {
        // The duration is fixed at start. method_6268 counts it down once per tick, and
        // method_6266 ends the goal at 0.
        this.progress = AnimalHunger.grazeDuration(this.animal);
        this.animal.method_37908().method_8421(this.animal, (byte)10);
        this.animal.method_5942().method_6340();
    }

    @Override
    public boolean method_6266() {
        return this.progress > 0 && this.target != null
                // Re-checked per tick, since the block can change while the animal eats.
                && AnimalGrazing.canGrazeOn(this.animal.method_37908(), this.target, this.animal);
    }

    @Override
    public void method_6270() {
        this.progress = 0;
        this.target = null;
        // This is set on every stop, whether the graze finished or was interrupted.
        this.cooldown = COOLDOWN_TICKS;
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        this.progress--;
        this.animal.method_5988().method_6230(
                this.target.method_10263() + 0.5D, this.target.method_10264(), this.target.method_10260() + 0.5D,
                10.0F, this.animal.method_5978());
        // The block is consumed shortly before the graze ends, so the animation plays first.
        if (this.progress == 4) {
            // progress is decremented before this check. With a duration of 40, the block is
            // consumed on the tick progress goes from 5 to 4, and 4 more ticks follow before the
            // goal ends.
            AnimalGrazing.grazeBlock(this.animal, this.target);
        }
    }
}
