// Stand-in for Minecraft's entity.mob.MobEntity.
package net.minecraft;

public abstract class class_1308 extends class_1309 implements class_9460, class_9817, class_8152 {  // MobEntity
    public final class_1355 field_6201 = new class_1355();  // goalSelector
    public final class_1355 field_6185 = new class_1355();  // targetSelector
    public final class_1333 lookControl = new class_1333(this);
    public final class_1408 navigation = new class_1408(this);
    public final class_1413 visibilityCache = new class_1413(this);
    public class_1309 target;
    public boolean persistent;
    public boolean attacking;
    public int ambientSoundChance;
    public class_1297 leashHolder;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.method_8608()) method_5959();
    }

    public void method_5959() { }  // initGoals
    // baseTick: now and then, the likelier the longer it has been quiet, the mob makes its ambient sound.
    public void baseTick() {
        super.baseTick();
        if (method_5805() && random.method_43048(1000) < ambientSoundChance++) {
            ambientSoundChance = -80;
            method_5966();
        }
    }
    public void method_5930(float arg0) { forwardSpeed = arg0; }  // setForwardSpeed
    public void method_5938(float arg0) { sidewaysSpeed = arg0; }  // setSidewaysSpeed
    public class_1333 method_5988() { return lookControl; }  // getLookControl
    public class_1408 method_5942() { return navigation; }  // getNavigation
    public class_1413 method_5985() { return visibilityCache; }  // getVisibilityCache
    public void method_5966() {  // playAmbientSound
        class_3414 sound = method_5994();
        if (sound != null) method_5783(sound, method_6107(), method_6017());
    }
    public <T extends class_1308> T method_29243(class_1299<T> arg0, boolean arg1) {  // convertTo
        if (method_31481() || world == null) return null;
        T mob = arg0.method_5883(world);
        if (mob == null) return null;
        mob.method_5808(method_23317(), method_23318(), method_23321(), yaw, pitch);
        mob.method_7217(method_6109());
        mob.persistent = persistent;
        mob.customName = customName;
        mob.invulnerable = invulnerable;
        if (arg1) for (class_1304 slot : class_1304.values()) mob.method_5673(slot, method_6118(slot).method_7972());
        world.method_8649(mob);
        method_31472();
        return mob;
    }
    public class_1315 method_5943(class_5425 arg0, class_1266 arg1, class_3730 arg2, class_1315 arg3) { return arg3; }  // initialize
    public void method_7217(boolean arg0) { }  // setBaby
    public void method_5958() { }  // mobTick
    public int method_5978() { return 40; }  // getMaxLookPitchChange
    public class_1269 method_5992(class_1657 arg0, class_1268 arg1) { return class_1269.field_5811; }  // interactMob
    public void method_5971() { persistent = true; }  // setPersistent
    public boolean method_5947() { return persistent; }  // isPersistent
    public void method_5980(class_1309 arg0) { target = arg0; }  // setTarget
    public class_1309 method_5968() { return target; }  // getTarget
    public class_3414 method_5994() { return null; }  // getAmbientSound
    public void method_19540(boolean arg0) { attacking = arg0; }  // setAttacking

    public class_1269 method_5688(class_1657 arg0, class_1268 arg1) {  // interact
        if (!method_5805()) return class_1269.field_5811;
        return method_5992(arg0, arg1);
    }
    // checkDespawn: a mob that is not persistent and rides nothing is gone past its group's range from the nearest player,
    // and after 600 ticks without a player within 32 blocks it may go at random (1 in 800 a tick).
    public void method_5982() {
        if (persistent || method_5765()) {
            despawnCounter = 0;
            return;
        }
        class_1657 player = world.method_18459(method_23317(), method_23318(), method_23321(), -1.0, false);
        if (player == null) return;
        double distance = player.method_5858(this);
        int immediate = type.spawnGroup.immediateDespawnRange;
        if (distance > immediate * immediate) method_31472();
        if (despawnCounter > 600 && random.method_43048(800) == 0 && distance > 32 * 32) method_31472();
        else if (distance < 32 * 32) despawnCounter = 0;
    }
    public class_1297 method_60952() { return leashHolder; }  // getLeashHolder
    public void tickNewAi() {
        despawnCounter++;
        if ((field_6012 + id) % 2 != 0 && field_6012 > 1) {
            field_6185.tickGoals(false);
            field_6201.tickGoals(false);
        } else {
            field_6185.tick();
            field_6201.tick();
        }
        navigation.tick();
        method_5958();
    }
}
