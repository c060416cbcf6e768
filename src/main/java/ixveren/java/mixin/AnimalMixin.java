package ixveren.java.mixin;

import ixveren.java.PanicAnimal;

import net.minecraft.class_1429;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Adds two fields to every animal via Sponge Mixin.
 *
 * <p>Both fields have exposed getters/setters via the
 * {@link PanicAnimal} duck-typed interface.
 */
@Mixin(class_1429.class)
public abstract class AnimalMixin implements PanicAnimal {

    /**
     * Ticks remaining in panic state.
     */
    @Unique private int bts$panicTicks = 0;

    /**
     * Kick cooldown in ticks.
     */
    @Unique private int bts$kickCooldown = 0;

    @Override public int bts$getPanicTicks() { return bts$panicTicks; }

    @Override public void bts$setPanicTicks(final int ticks) { this.bts$panicTicks = ticks; }

    @Override
    public int bts$getKickCooldown() {
        return bts$kickCooldown;
    }

    @Override
    public void bts$setKickCooldown(final int ticks) {
        this.bts$kickCooldown = ticks;
    }
}
