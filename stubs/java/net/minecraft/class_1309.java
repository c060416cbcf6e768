// Stand-in for Minecraft's entity.LivingEntity.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {  // LivingEntity
    public float field_6283;  // bodyYaw
    public float field_6220;  // prevBodyYaw
    public float field_6241;  // headYaw
    public float field_6259;  // prevHeadYaw
    public float health = 20.0F;
    public boolean dead;
    public int deathTime;
    public final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    public final class_5131 attributes = new class_5131();
    public final Map<class_1304, class_1799> equipment = new LinkedHashMap<>();
    public final class_4095<? extends class_1309> brain = new class_4095<>();
    public class_1282 recentDamageSource;
    public class_1268 activeHand = class_1268.field_5808;
    public class_1799 activeItemStack = class_1799.field_8037;
    public int itemUseTimeLeft;
    public boolean sleeping;
    public boolean fallFlying;
    public boolean jumping;
    public int despawnCounter;
    public float forwardSpeed;
    public float sidewaysSpeed;
    public class_2338 jukeboxPos;
    public class_1309 attacker;
    public class_1657 attackingPlayer;
    public int playerHitTimer;
    public float lastDamageTaken;
    public long lastDamageTime;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        if (type != null) type.defaultAttributes.forEach((attribute, value) -> attributes.instance(attribute).method_6192(value));
        health = method_6063();
    }

    public void method_23883(class_1297 arg0) {  // dropXp
        if (world instanceof class_3218 server && playerHitTimer > 0 && !method_6109() && server.method_8450().method_8355(class_1928.field_19391)) {
            class_1303.method_31493(server, method_19538(), method_59923(server, arg0));
        }
    }
    public boolean method_6121(class_1297 arg0) { return arg0.method_5643(method_48923().method_48812(this), (float) method_45325(class_5134.field_23721)); }  // tryAttack
    // canSee: in the same world within 128 blocks, with no block's collision shape on the line from eye to eye.
    public boolean method_6057(class_1297 arg0) {  // canSee
        if (arg0 == null || arg0.world != world || arg0.method_33571().method_1025(method_33571()) > 128.0 * 128.0) return false;
        return world.method_17742(new class_3959(method_33571(), arg0.method_33571(), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this)).method_17783() == class_239.class_240.field_1333;
    }
    public int method_59923(class_3218 arg0, class_1297 arg1) { return 0; }  // getXpToDrop
    public void method_6122(class_1268 arg0, class_1799 arg1) { method_5673(arg0 == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, arg1); }  // setStackInHand
    public void method_6078(class_1282 arg0) {  // onDeath
        if (method_31481() || dead) return;
        class_1309 adversary = getPrimeAdversary();
        if (adversary != null) adversary.updateKilledAdvancementCriterion(this, 0, arg0);
        dead = true;
        if (world instanceof class_3218 server) {
            drop(server, arg0);
            net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, arg0);
            world.method_8421(this, (byte) 3);
        }
        method_18380(class_4050.field_18082);
    }
    public class_1309 getPrimeAdversary() { return attackingPlayer != null ? attackingPlayer : attacker; }
    public void drop(class_3218 world, class_1282 source) {
        if (!method_6109() && world.method_8450().method_8355(class_1928.field_19391)) method_16077(source, playerHitTimer > 0);
        dropInventory();
        method_23883(source.method_5529());
    }
    public void dropInventory() { }
    public void method_57292(class_1282 arg0, float arg1, class_1304... arg2) {  // damageEquipment: a quarter of the damage, at least 1, off each armour piece
        if (arg1 <= 0.0F) return;
        int wear = (int) Math.max(1.0F, arg1 / 4.0F);
        for (class_1304 slot : arg2) if (method_6118(slot).method_7909() instanceof class_1738) method_6118(slot).method_7970(wear, this, slot);
    }
    public void damageArmor(class_1282 source, float amount) { }
    // sendEquipmentChanges: the attribute modifiers of a stack that left a slot are taken off, those of the one that came in applied.
    public final Map<class_1304, class_1799> lastEquipment = new LinkedHashMap<>();
    public void sendEquipmentChanges() {
        for (class_1304 slot : class_1304.values()) {
            class_1799 before = lastEquipment.getOrDefault(slot, class_1799.field_8037), now = method_6118(slot);
            if (class_1799.method_7973(before, now)) continue;
            for (class_1799 stack : new class_1799[] {before, now}) {
                class_9285 modifiers = stack.method_7960() ? null : stack.method_57824(class_9334.field_49636);
                if (modifiers != null) for (class_9285.class_9287 e : modifiers.comp_2393()) {
                    if (e.comp_2397().slot != slot) continue;
                    method_5996(e.comp_2395()).method_6200(e.comp_2396().comp_2447());
                    if (stack == now) method_5996(e.comp_2395()).method_26835(e.comp_2396());
                }
            }
            lastEquipment.put(slot, now.method_7972());
        }
    }
    public void method_16077(class_1282 arg0, boolean arg1) {  // dropLoot
        class_3218 server = (class_3218) world;
        class_8567.class_8568 parameters = new class_8567.class_8568(server).method_51874(class_181.field_1226, this).method_51874(class_181.field_24424, pos)
                .method_51874(class_181.field_1231, arg0).method_51877(class_181.field_1230, arg0.method_5529()).method_51877(class_181.field_1227, arg0.method_5526());
        if (arg1) parameters.method_51877(class_181.field_1233, attackingPlayer);
        server.method_8503().method_58576().method_58295(method_5989()).method_51878(parameters.method_51875(class_173.field_1173)).forEach(this::method_5775);
    }
    public class_1799 method_6118(class_1304 arg0) { return equipment.getOrDefault(arg0, class_1799.field_8037); }  // getEquippedStack
    public void method_5673(class_1304 arg0, class_1799 arg1) { equipment.put(arg0, arg1 == null ? class_1799.field_8037 : arg1); }  // equipStack
    public void method_6091(class_243 arg0) {  // travel
        if (arg0.method_1027() > 1.0E-7) method_5724(0.02F, arg0);
    }
    public void method_6006(class_2338 arg0, boolean arg1) { jukeboxPos = arg1 ? arg0 : null; }  // setNearbySongPlaying
    public boolean method_6082(double arg0, double arg1, double arg2, boolean arg3) { method_5859(arg0, arg1, arg2); return true; }  // teleport
    public class_1799 method_5998(class_1268 arg0) { return method_6118(arg0 == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }  // getStackInHand
    public boolean method_6092(class_1293 arg0) { return method_37222(arg0, null); }  // addStatusEffect
    public boolean method_37222(class_1293 arg0, class_1297 arg1) {  // addStatusEffect
        if (!method_6049(arg0)) return false;
        class_1293 old = activeStatusEffects.get(arg0.method_5579());
        if (old == null || arg0.method_5578() > old.method_5578() || arg0.method_5578() == old.method_5578() && (arg0.method_48559() || !old.method_48559() && arg0.method_5584() > old.method_5584())) {
            activeStatusEffects.put(arg0.method_5579(), arg0);
            onStatusEffectApplied(arg0);
            return true;
        }
        return false;
    }
    public void method_6098(class_1799 arg0, int arg1) {  // spawnConsumptionEffects: an eaten item's sound
        if (!arg0.method_7960() && method_6115() && arg0.method_7909().method_7853(arg0) == class_1839.field_8950)
            method_5783(class_3417.field_20614, 0.5F + 0.5F * random.method_43048(2), (random.method_43057() - random.method_43057()) * 0.2F + 1.0F);
    }
    public boolean method_6059(class_6880<class_1291> arg0) { return activeStatusEffects.containsKey(arg0); }  // hasStatusEffect
    public void method_6025(float arg0) { if (health > 0.0F) method_6033(health + arg0); }  // heal
    public void method_6019(class_1268 arg0) {  // setCurrentHand: the hand's stack is used for its max use time
        class_1799 stack = method_5998(arg0);
        if (stack.method_7960() || method_6115()) return;
        activeItemStack = stack;
        activeHand = arg0;
        itemUseTimeLeft = stack.method_7935(this);
    }
    // The tracked living flags: 1 while it uses an item, 2 when that is in its off hand. Set on the client, its entity takes the
    // hand's stack as its active one, for the stack's whole use time, or clears it when the flag drops.
    public int livingFlags() { return (method_6115() ? 1 : 0) | (activeHand == class_1268.field_5810 ? 2 : 0); }
    public void onLivingFlagsSet(int flags) {
        if ((flags & 1) != 0 && activeItemStack.method_7960()) {
            activeHand = (flags & 2) != 0 ? class_1268.field_5810 : class_1268.field_5808;
            activeItemStack = method_5998(activeHand);
            if (!activeItemStack.method_7960()) itemUseTimeLeft = activeItemStack.method_7935(this);
        } else if ((flags & 1) == 0 && !activeItemStack.method_7960()) method_6021();
    }
    // tickActiveItemStack: the item in use ticks while the hand still holds it; when its time runs out it is finished.
    public void tickActiveItemStack() {
        if (!method_6115()) return;
        class_1799 held = method_5998(activeHand);
        if (!held.method_31574(activeItemStack.method_7909())) { method_6021(); return; }
        activeItemStack = held;
        held.usageTick(world, this, itemUseTimeLeft);
        int used = held.method_7935(this) - itemUseTimeLeft;
        if (used > (int) (held.method_7935(this) * 0.21875F) && itemUseTimeLeft % 4 == 0) method_6098(held, 5);
        if (--itemUseTimeLeft == 0 && !world.method_8608()) consumeItem();
    }
    // consumeItem: the use runs out; the hand gets what finishing the use leaves.
    public void consumeItem() {
        if (activeItemStack != method_5998(activeHand)) { stopUsingItem(); return; }
        method_6098(activeItemStack, 16);
        class_1799 left = activeItemStack.method_7910(world, this);
        if (left != activeItemStack) method_6122(activeHand, left);
        method_6021();
    }
    // stopUsingItem: the use button is released before the use ran out.
    public void stopUsingItem() {
        if (!activeItemStack.method_7960()) activeItemStack.onStoppedUsing(world, this, itemUseTimeLeft);
        method_6021();
    }
    // eatFood: the sound, each effect at its chance, and one of the stack used up.
    public class_1799 eatFood(class_1937 world, class_1799 stack, class_4174 food) {
        world.method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_20614, class_3419.field_15254, 1.0F, 1.0F);
        if (!world.method_8608()) for (class_4174.class_9423 effect : food.comp_2495()) if (random.method_43057() < effect.comp_2497()) method_6092(new class_1293(effect.comp_2496()));
        stack.method_57008(1, this);
        return stack;
    }
    public boolean method_6049(class_1293 arg0) { return true; }  // canHaveStatusEffect
    public boolean method_18395(class_1309 arg0) { return !(arg0 instanceof class_1657 p && p.method_7337()) && arg0 != null && arg0.method_5805(); }  // canTarget
    public class_1293 method_6112(class_6880<class_1291> arg0) { return activeStatusEffects.get(arg0); }  // getStatusEffect
    public class_3414 method_6011(class_1282 arg0) { return null; }  // getHurtSound
    public class_4095<?> method_18868() { return brain; }  // getBrain
    public boolean method_6016(class_6880<class_1291> arg0) {  // removeStatusEffect
        class_1293 removed = activeStatusEffects.remove(arg0);
        if (removed != null) onStatusEffectRemoved(removed);
        return removed != null;
    }
    public void onStatusEffectApplied(class_1293 effect) { }
    public void onStatusEffectRemoved(class_1293 effect) { }
    public class_5321<class_52> method_5989() {  // getLootTable: entities/<id> in the type's namespace
        class_2960 id = class_7923.field_41177.method_10221(type);
        return class_5321.method_29179(class_7924.field_50079, class_2960.method_60655(id.method_12836(), "entities/" + id.method_12832()));
    }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }  // getMaxHealth
    public class_5131 method_6127() { return attributes; }  // getAttributes
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }  // getMainHandStack
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }  // getOffHandStack
    public float method_6032() { return health; }  // getHealth
    public boolean method_29504() { return health <= 0.0F; }  // isDead
    public class_1282 method_6081() {  // getRecentDamageSource
        if (world != null && world.method_8510() - lastDamageTime > 40L) recentDamageSource = null;
        return recentDamageSource;
    }
    public class_1324 method_5996(class_6880<class_1320> arg0) { return attributes.instance(arg0); }  // getAttributeInstance
    public boolean method_6128() { return fallFlying; }  // isFallFlying
    public boolean method_6113() { return sleeping; }  // isSleeping
    public boolean method_56992() { return false; }  // isInCreativeMode
    public float method_6107() { return 1.0F; }  // getSoundVolume
    public float method_6017() { return method_6109() ? 1.5F : 1.0F; }  // getSoundPitch
    public void method_6043() { velocity = new class_243(velocity.field_1352, 0.42, velocity.field_1350); }  // jump
    public boolean method_6115() { return !activeItemStack.method_7960(); }  // isUsingItem
    public class_1268 method_6058() { return activeHand; }  // getActiveHand
    public class_1799 method_6030() { return activeItemStack; }  // getActiveItem
    public int method_6014() { return itemUseTimeLeft; }  // getItemUseTimeLeft
    public void method_6021() { activeItemStack = class_1799.field_8037; itemUseTimeLeft = 0; }  // clearActiveItem
    // tryUseTotem: a totem in either hand is used up and saves its holder at 1 health with its effects.
    public boolean method_6095(class_1282 arg0) {  // tryUseTotem
        if (arg0.method_48789(class_8103.field_42242)) return false;
        for (class_1268 hand : class_1268.values()) {
            class_1799 held = method_5998(hand);
            if (!held.method_31574(class_1802.field_8288)) continue;
            held.method_7934(1);
            method_6033(1.0F);
            for (class_6880<class_1291> effect : new java.util.ArrayList<>(activeStatusEffects.keySet())) method_6016(effect);
            method_6092(new class_1293(class_1294.field_5924, 900, 1));
            method_6092(new class_1293(class_1294.field_5898, 100, 1));
            method_6092(new class_1293(class_1294.field_5918, 800, 0));
            world.method_8421(this, (byte) 35);
            return true;
        }
        return false;
    }
    public double method_45325(class_6880<class_1320> arg0) { class_1324 i = method_5996(arg0); return i == null ? 0.0 : i.getValue(); }  // getAttributeValue
    public int fallFlyingTicks;
    public void method_6007() {  // tickMovement
        if (world != null && !world.method_8608()) tickNewAi();
        tickFallFlying();
        method_6091(new class_243(sidewaysSpeed, 0.0, forwardSpeed));
    }
    public void tickNewAi() { }
    // tickFallFlying: gliding in the air with an elytra on wears it a point every second.
    public void tickFallFlying() {
        class_1799 chest = method_6118(class_1304.field_6174);
        fallFlying = fallFlying && !onGround && !method_5765() && chest.method_31574(class_1802.field_8833) && chest.method_7919() < chest.method_7936() - 1;
        fallFlyingTicks = fallFlying ? fallFlyingTicks + 1 : 0;
        if (fallFlying && !world.method_8608() && fallFlyingTicks % 20 == 0) chest.method_7970(1, this, class_1304.field_6174);
    }
    public class_3414 method_6002() { return null; }  // getDeathSound
    public void method_16826(int arg0) { despawnCounter = arg0; }  // setDespawnCounter
    public boolean method_6109() { return false; }  // isBaby
    public void method_6005(double arg0, double arg1, double arg2) {  // takeKnockback
        arg0 *= 1.0 - method_45325(class_5134.field_23718);
        if (arg0 <= 0.0) return;
        double len = Math.sqrt(arg1 * arg1 + arg2 * arg2);
        if (len == 0.0) return;
        velocity = new class_243(velocity.field_1352 / 2.0 - arg1 / len * arg0, onGround ? Math.min(0.4, velocity.field_1351 / 2.0 + arg0) : velocity.field_1351, velocity.field_1350 / 2.0 - arg2 / len * arg0);
        field_6007 = true;
    }
    public void method_6033(float arg0) { health = Math.max(0.0F, Math.min(arg0, method_6063())); }  // setHealth
    public void method_6056(float arg0) { }  // damageShield
    // isBlocking: a shield held up for 5 ticks or more.
    public boolean isBlocking() { return method_6115() && activeItemStack.method_7909().method_7853(activeItemStack) == class_1839.field_8949 && activeItemStack.method_7935(this) - itemUseTimeLeft >= 5; }
    // blockedByShield: a blocking entity stops what comes from in front of it.
    public boolean blockedByShield(class_1282 source) {
        class_243 from = source.method_5510();
        if (!isBlocking() || from == null) return false;
        class_243 toward = pos.method_1020(from);
        return new class_243(toward.field_1352, 0.0, toward.field_1350).method_1029().method_1026(class_243.method_1030(0.0F, field_6241)) < 0.0;
    }
    public void takeShieldHit(class_1309 attacker) { }
    public boolean disablesShield() { return method_6047().method_7909() instanceof class_1743; }

    public boolean method_5643(class_1282 arg0, float arg1) {  // damage
        if (invulnerable && !arg0.method_48789(class_8103.field_42242) || world == null || world.method_8608() || method_29504()) return false;
        if (!net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, arg0, arg1)) return false;
        despawnCounter = 0;
        if (arg1 > 0.0F && blockedByShield(arg0)) {
            method_6056(arg1);
            if (arg0.method_5526() instanceof class_1309 living) takeShieldHit(living);
            return false;
        }
        float dealt = arg1;
        boolean fresh = true;
        if (field_6008 > 10) {
            if (arg1 <= lastDamageTaken) return false;
            applyDamage(arg0, arg1 - lastDamageTaken);
            lastDamageTaken = arg1;
            fresh = false;
        } else {
            lastDamageTaken = arg1;
            field_6008 = 20;
            applyDamage(arg0, arg1);
        }
        class_1297 source = arg0.method_5529();
        if (source instanceof class_1309 living) attacker = living;
        if (source instanceof class_1657 player) {
            playerHitTimer = 100;
            attackingPlayer = player;
        } else if (source instanceof class_1321 pet && pet.method_6181() && pet.method_24921() instanceof class_1657 owner) {
            playerHitTimer = 100;
            attackingPlayer = owner;
        }
        if (fresh && arg0.method_5510() != null) method_6005(0.4, arg0.method_5510().field_1352 - method_23317(), arg0.method_5510().field_1350 - method_23321());
        if (method_29504()) {
            if (!method_6095(arg0)) method_6078(arg0);
        }
        recentDamageSource = arg0;
        lastDamageTime = world.method_8510();
        if (!method_29504()) net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, arg0, dealt, arg1, false);
        return true;
    }
    // applyDamage: armour (DamageUtil), then the health.
    public void applyDamage(class_1282 source, float amount) {
        if (!source.method_48789(class_8103.BYPASSES_ARMOR)) {
            damageArmor(source, amount);
            amount = class_1280.method_5496(this, amount, source, (float) Math.floor(method_45325(class_5134.field_23724)), 0.0F);
        }
        if (amount != 0.0F) method_6033(health - amount);
    }
    public boolean method_5805() { return !method_31481() && health > 0.0F; }  // isAlive
    public void method_5768() { method_5643(method_48923().method_48830(), Float.MAX_VALUE); }  // kill
    public void method_5773() {  // tick
        super.method_5773();
        if (world != null && !world.method_8608()) sendEquipmentChanges();
        tickActiveItemStack();
        if (field_6008 > 0) field_6008--;
        if (playerHitTimer > 0) playerHitTimer--;
        else attackingPlayer = null;
        field_6220 = field_6283;
        field_6259 = field_6241;
        for (class_1293 e : new java.util.ArrayList<>(activeStatusEffects.values())) if (!e.method_48559() && e.tickDuration() <= 0) method_6016(e.method_5579());
        method_6007();
        if (method_29504() && ++deathTime >= 20 && !method_31481()) method_5650(class_1297.class_5529.field_26998);
    }
}
