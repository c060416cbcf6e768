/*
 * Accessor contract for extra per-entity squid state: an attack target, a headcrab target, a
 * headcrab damage cooldown, the entity recently detached from, and a re-crab lockout counter.
 */
package ixveren.java;

import net.minecraft.class_1309;

public interface HostileSquid {
    class_1309 bts$getTarget();

    void bts$setTarget(class_1309 target);

    class_1309 bts$getHeadcrabTarget();

    void bts$setHeadcrabTarget(class_1309 headcrabTarget);

    int bts$getHeadcrabDamageCooldown();

    void bts$setHeadcrabDamageCooldown(int cooldown);

    class_1309 bts$getRecentlyDetached();

    void bts$setRecentlyDetached(class_1309 recentlyDetached);

    int bts$getRecrabLockoutTicks();

    void bts$setRecrabLockoutTicks(int ticks);
}
