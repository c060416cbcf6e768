/*
 * Adds per-squid state to every squid so other code can reach it through the HostileSquid
 * interface: two living-entity targets, a recently detached entity and two tick counters. Each
 * accessor only reads or writes its own field, with no checks, so null entities and any int,
 * negative included, are stored as given.
 */
package ixveren.java.mixin;

import ixveren.java.HostileSquid;

import net.minecraft.class_1309;
import net.minecraft.class_1477;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Because the mixin implements HostileSquid, any squid can be cast to HostileSquid to call these
 * accessors.
 */
@Mixin(class_1477.class)
public abstract class SquidStateMixin implements HostileSquid {

    @Unique
    private class_1309 bts$target;

    @Unique
    private class_1309 bts$headcrabTarget;

    /**
     * Starts at 40, not 0, on each new squid; the setter replaces it without clamping.
     */
    @Unique
    private int bts$headcrabDamageCooldown = 40;

    @Unique
    private class_1309 bts$recentlyDetached;

    /**
     * Starts at 0, just as the entity fields start as null.
     */
    @Unique
    private int bts$recrabLockoutTicks;

    @Override
    public class_1309 bts$getTarget() {
        return this.bts$target;
    }

    @Override
    public void bts$setTarget(class_1309 target) {
        this.bts$target = target;
    }

    @Override
    public class_1309 bts$getHeadcrabTarget() {
        return this.bts$headcrabTarget;
    }

    @Override
    public void bts$setHeadcrabTarget(class_1309 target) {
        this.bts$headcrabTarget = target;
    }

    @Override
    public int bts$getHeadcrabDamageCooldown() {
        return this.bts$headcrabDamageCooldown;
    }

    @Override
    public void bts$setHeadcrabDamageCooldown(int ticks) {
        this.bts$headcrabDamageCooldown = ticks;
    }

    @Override
    public class_1309 bts$getRecentlyDetached() {
        return this.bts$recentlyDetached;
    }

    @Override
    public void bts$setRecentlyDetached(class_1309 entity) {
        this.bts$recentlyDetached = entity;
    }

    @Override
    public int bts$getRecrabLockoutTicks() {
        return this.bts$recrabLockoutTicks;
    }

    @Override
    public void bts$setRecrabLockoutTicks(int ticks) {
        this.bts$recrabLockoutTicks = ticks;
    }
}
