// Stand-in for Minecraft's entity.player.PlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {  // PlayerEntity
    public final GameProfile gameProfile;
    public final class_1661 inventory = new class_1661(this);
    public final class_1656 abilities = new class_1656();
    public final class_1702 hungerManager = new class_1702();
    public final class_1796 itemCooldownManager = new class_1796();
    public final List<class_2561> messages = new ArrayList<>();
    public class_2487 shoulderEntityLeft = new class_2487();
    public class_2487 shoulderEntityRight = new class_2487();
    public class_1703 currentScreenHandler;
    public class_1536 field_7513;  // fishHook
    public int sleepTimer;
    public int syncId;
    public int enchantmentTableSeed = random.method_43054();

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.gameProfile = profile;
        if (profile != null && profile.getId() != null) this.uuid = profile.getId();
        if (pos != null) method_5725(pos, yaw, 0.0F);
    }

    // dropInventory: unless the game keeps inventories, everything carried falls.
    public void dropInventory() {
        if (world.method_8450().method_8355(class_1928.field_19389)) return;
        for (class_2371<class_1799> list : inventory.combinedInventory) for (int i = 0; i < list.size(); i++) if (!list.get(i).method_7960()) method_7328(list.set(i, class_1799.field_8037), false);
    }
    public boolean canConsume(boolean ignoreHunger) { return abilities.field_7477 || ignoreHunger || hungerManager.foodLevel < 20; }
    // eatFood: the hunger bar takes the food, then the living entity's eating.
    public class_1799 eatFood(class_1937 world, class_1799 stack, class_4174 food) {
        hungerManager.eat(food);
        return super.eatFood(world, stack, food);
    }
    public void damageArmor(class_1282 source, float amount) { method_57292(source, amount, class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169); }
    public class_1799 method_18808(class_1799 arg0) {  // getProjectileType: the first arrows in the hands, then the inventory
        for (class_1799 s : java.util.List.of(method_6079(), method_6047())) if (s.method_7909() instanceof class_1744) return s;
        for (class_1799 s : inventory.main) if (s.method_7909() instanceof class_1744) return s;
        return class_1799.field_8037;
    }
    public void method_7322(float arg0) { hungerManager.exhaustion = Math.min(hungerManager.exhaustion + arg0, 40.0F); }  // addExhaustion
    public void method_17356(class_3414 arg0, class_3419 arg1, float arg2, float arg3) { }  // playSoundToPlayer
    public OptionalInt method_17355(class_3908 arg0) { return OptionalInt.empty(); }  // openHandledScreen
    public class_1542 method_7328(class_1799 arg0, boolean arg1) {  // dropItem
        if (arg0 == null || arg0.method_7960() || world == null) return null;
        class_1542 item = new class_1542(world, method_23317(), method_23320() - 0.3, method_23321(), arg0);
        item.method_6982(40);
        if (arg1) item.thrower = uuid;
        world.method_8649(item);
        return item;
    }
    public boolean method_21701(class_1937 arg0, class_2338 arg1, class_1934 arg2) { return arg2 == class_1934.field_9219; }  // isBlockBreakingRestricted
    public boolean method_56093(class_2338 arg0, double arg1) {  // canInteractWithBlockAt
        double r = method_55754() + arg1;
        return method_33571().method_1025(new class_243(arg0.method_10263() + 0.5, arg0.method_10264() + 0.5, arg0.method_10260() + 0.5)) < r * r;
    }
    public boolean method_7343(class_2338 arg0, class_2350 arg1, class_1799 arg2) { return true; }  // canPlaceOn
    public void method_7353(class_2561 arg0, boolean arg1) { messages.add(arg0); }  // sendMessage
    public void method_7358(boolean arg0, boolean arg1) { sleeping = false; sleepTimer = 0; method_18380(class_4050.field_18076); }  // wakeUp
    // trySleep, then sleep: the player lies down in the bed.
    public void trySleep(class_2338 pos) {
        method_5848();
        sleeping = true;
        method_18380(class_4050.field_18078);
        method_5814(pos.method_10263() + 0.5, pos.method_10264() + 0.6875, pos.method_10260() + 0.5);
        velocity = class_243.field_1353;
    }
    public void method_7259(class_3445<?> arg0) { }  // incrementStat
    public boolean method_7305(class_2680 arg0) { return !arg0.method_29291() || method_6047().method_7951(arg0); }  // canHarvest
    public boolean method_7337() { return abilities.field_7477; }  // isCreative
    // checkFallFlying: in the air, not yet gliding and out of water, an elytra on the chest that is not broken starts the glide.
    public boolean checkFallFlying() {
        class_1799 chest = method_6118(class_1304.field_6174);
        if (onGround || fallFlying || method_5799() || !chest.method_31574(class_1802.field_8833) || chest.method_7919() >= chest.method_7936() - 1) return false;
        fallFlying = true;
        return true;
    }
    public boolean method_21823() { return method_5715(); }  // shouldCancelInteraction
    public void method_7318() { method_18380(sleeping ? class_4050.field_18078 : swimming ? class_4050.field_18079 : sneaking ? class_4050.field_18081 : class_4050.field_18076); }  // updatePose
    public void method_7284() { itemCooldownManager.method_7906(class_1802.field_8255, 100); method_6021(); }  // disableShield
    public void method_7331() { }  // requestRespawn
    public GameProfile method_7334() { return gameProfile; }  // getGameProfile
    public class_1661 method_31548() { return inventory; }  // getInventory
    public class_1656 method_31549() { return abilities; }  // getAbilities
    public boolean method_7276() { return sleeping && sleepTimer >= 100; }  // canResetTimeBySleeping
    public int method_7297() { return sleepTimer; }  // getSleepTimer
    public class_1702 method_7344() { return hungerManager; }  // getHungerManager
    public class_2487 method_7356() { return shoulderEntityLeft; }  // getShoulderEntityLeft
    public class_2487 method_7308() { return shoulderEntityRight; }  // getShoulderEntityRight
    public float method_7279() { return 20.0F; }  // getAttackCooldownProgressPerTick
    public class_1796 method_7357() { return itemCooldownManager; }  // getItemCooldownManager
    public double method_55754() { return 4.5; }  // getBlockInteractionRange

    public class_2561 method_5477() { return class_2561.method_43470(gameProfile != null ? gameProfile.getName() : "Player"); }  // getName
    public boolean method_56992() { return abilities.field_7477; }  // isInCreativeMode
    public class_1799 method_6118(class_1304 arg0) {  // getEquippedStack
        if (arg0 == class_1304.field_6173) return inventory.main.get(inventory.selectedSlot);
        if (arg0 == class_1304.field_6171) return inventory.offHand.get(0);
        return inventory.field_7548.get(arg0.entityId);
    }
    public void method_5673(class_1304 arg0, class_1799 arg1) {  // equipStack
        class_1799 s = arg1 == null ? class_1799.field_8037 : arg1;
        if (arg0 == class_1304.field_6173) inventory.main.set(inventory.selectedSlot, s);
        else if (arg0 == class_1304.field_6171) inventory.offHand.set(0, s);
        else inventory.field_7548.set(arg0.entityId, s);
    }
    public void method_6043() { super.method_6043(); method_7322(sprinting ? 0.2F : 0.05F); }  // jump
    public class_1269 method_7287(class_1297 arg0, class_1268 arg1) {  // interact
        if (method_7325()) return class_1269.field_5811;
        class_1799 stack = method_5998(arg1);
        class_1799 copy = stack.method_7972();
        class_1269 result = arg0.method_5688(this, arg1);
        if (result.method_23665()) {
            if (method_7337() && stack == method_5998(arg1) && stack.method_7947() < copy.method_7947()) stack.method_7939(copy.method_7947());
            return result;
        }
        if (!stack.method_7960() && arg0 instanceof class_1309 living) {
            if (method_7337()) stack = copy;
            class_1269 used = stack.method_7920(this, living, arg1);
            if (used.method_23665()) {
                if (stack.method_7960() && !method_7337()) method_6122(arg1, class_1799.field_8037);
                return used;
            }
        }
        return class_1269.field_5811;
    }
    public void method_7324(class_1297 arg0) {  // attack
        float damage = (float) method_45325(class_5134.field_23721);
        if (damage > 0.0F && arg0.method_5643(method_48923().method_48802(this), damage)) method_7322(0.1F);
    }
    public void takeShieldHit(class_1309 attacker) { if (attacker.disablesShield()) method_7284(); }
    public void method_6056(float arg0) {  // damageShield: a raised shield hit for 3 or more loses 1 more than the whole damage
        if (activeItemStack.method_31574(class_1802.field_8255) && arg0 >= 3.0F) activeItemStack.method_7970(1 + class_3532.method_15375(arg0), this, activeHand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }
    // tickMovement: the inventory's items tick first; then a living player in play touches each entity around it (onPlayerCollision).
    public void method_6007() {
        inventory.updateItems();
        super.method_6007();
        if (world == null || method_6032() <= 0.0F || method_7325()) return;
        for (class_1297 e : world.method_8333(this, method_5829().method_1009(1.0, 0.5, 1.0), null)) e.method_5694(this);
    }
    public void method_5773() {  // tick
        super.method_5773();
        itemCooldownManager.update();
        if (sleeping) sleepTimer = Math.min(sleepTimer + 1, 100);
        else sleepTimer = 0;
        method_7318();
    }
}
