package ixveren.java.mixin;

import ixveren.java.AnimalPanic;
import ixveren.java.PanicAnimal;
import ixveren.java.TheBeast;
import ixveren.java.hunger.AnimalHungerRegistry;

import net.minecraft.class_1429;
import net.minecraft.class_1493;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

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

    /**
     * No clamping: any value, including a negative one, is stored as given.
     */
    @Override public void bts$setPanicTicks(final int ticks) { this.bts$panicTicks = ticks; }

    @Override
    public int bts$getKickCooldown() {
        return bts$kickCooldown;
    }

    @Override
    public void bts$setKickCooldown(final int ticks) {
        // Stored as given, with no bounds check.
        this.bts$kickCooldown = ticks;
    }

    /**
     * The server-side animal tick: panic and kicks, hunger, and for wolves The Beast.
     */
    @Inject(method = "method_5958", at = @At("TAIL"))
    private void bts$serverTick(final CallbackInfo ci) {
        // Runs at TAIL, after vanilla's own server tick. Panic runs first, then hunger, so each
        // handler sees the state the one before it left.
        final class_1429 animal = (class_1429) (Object) this;
        AnimalPanic.serverTick(animal);
        AnimalHungerRegistry.serverTick(animal);
        // Only class_1493 animals get TheBeast's tick, and always after panic and hunger.
        if (animal instanceof class_1493 wolf) {
            TheBeast.serverTick(wolf);
        }
    }
}
