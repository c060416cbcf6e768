// Stand-in for Minecraft's entity.Entity.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;

public abstract class class_1297 implements class_1275, class_5568, class_2165, AttachmentTarget {  // Entity
    public static final AtomicInteger CURRENT_ID = new AtomicInteger();
    public final class_1299<?> type;
    public class_1937 world;
    public int id = CURRENT_ID.incrementAndGet();
    public UUID uuid = UUID.randomUUID();
    public final class_5819 random;  // seeded from the world's random here, so a scene plays out alike each run
    public class_243 pos = class_243.field_1353;
    public class_243 velocity = class_243.field_1353;
    public float yaw;
    public float pitch;
    public float field_5982;  // prevYaw
    public float field_6004;  // prevPitch
    public boolean field_5976;  // horizontalCollision
    public boolean field_6037;  // velocityModified
    public double field_6038;  // lastRenderX
    public double field_5971;  // lastRenderY
    public double field_5989;  // lastRenderZ
    public boolean field_5960;  // noClip
    public int field_6012;  // age
    public int field_6008;  // timeUntilRegen
    public boolean field_5985;  // ignoreCameraFrustum
    public boolean field_6007;  // velocityDirty
    public boolean onGround;
    public class_1297.class_5529 removalReason;
    public final Set<String> commandTags = new LinkedHashSet<>();
    public final List<class_1297> passengers = new ArrayList<>();
    public class_1297 vehicle;
    public class_4050 pose = class_4050.field_18076;
    public class_2561 customName;
    public boolean noGravity;
    public boolean invulnerable;
    public boolean silent;
    public boolean invisible;
    public boolean sneaking;
    public boolean sprinting;
    public boolean swimming;
    public boolean touchingWater;
    public boolean submergedInWater;
    public boolean inLava;
    public int air = 300;
    public int fireTicks;
    public float fallDistance;
    public class_243 movementMultiplier = class_243.field_1353;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.random = world != null ? class_5819.method_43049(world.field_9229.method_43055()) : class_5819.method_43047();
    }

    public int method_5628() { return id; }  // getId
    public UUID method_5667() { return uuid; }  // getUuid
    public class_2338 method_24515() { return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350); }  // getBlockPos
    public class_238 method_5829() { return method_18377(pose).method_30757(pos); }  // getBoundingBox
    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43470(type != null ? type.method_35050() : getClass().getSimpleName()); }  // getName
    public class_2561 method_5476() { return method_5477(); }  // getDisplayName
    public void method_43496(class_2561 arg0) { }  // sendMessage

    public boolean method_7325() { return false; }  // isSpectator
    // raycast: the world's raycast along the look from the eyes, by outline shapes, fluids counted when asked.
    public class_239 method_5745(double arg0, float arg1, boolean arg2) {  // raycast
        class_243 eye = method_33571();
        return world.method_17742(new class_3959(eye, eye.method_1019(method_5828(arg1).method_1021(arg0)), class_3959.class_3960.field_17559, arg2 ? class_3959.class_242.field_1345 : class_3959.class_242.field_1348, this));
    }
    public void method_5724(float arg0, class_243 arg1) { velocity = velocity.method_1019(arg1.method_1021(arg0)); }  // updateVelocity
    public void method_5783(class_3414 arg0, float arg1, float arg2) {  // playSound
        if (!silent && world != null) world.method_43128(null, method_23317(), method_23318(), method_23321(), arg0, class_3419.field_15254, arg1, arg2);
    }
    public boolean method_5777(class_6862<class_3611> arg0) { return submergedFluidTags.contains(arg0); }  // isSubmergedIn
    public final Set<class_6862<class_3611>> submergedFluidTags = new java.util.HashSet<>();
    public boolean method_5643(class_1282 arg0, float arg1) { return false; }  // damage
    public boolean method_5873(class_1297 arg0, boolean arg1) {  // startRiding
        if (arg0 == null || arg0 == this || vehicle == arg0) return false;
        if (vehicle != null) method_5848();
        vehicle = arg0;
        arg0.passengers.add(this);
        return true;
    }
    public class_4048 method_18377(class_4050 arg0) { return type != null ? type.dimensions : new class_4048(0.6F, 1.8F); }  // getDimensions
    public class_1269 method_5688(class_1657 arg0, class_1268 arg1) { return class_1269.field_5811; }  // interact
    public class_1542 method_5699(class_1799 arg0, float arg1) {  // dropStack
        if (arg0 == null || arg0.method_7960() || world == null) return null;
        class_1542 item = new class_1542(world, method_23317(), method_23318() + arg1, method_23321(), arg0);
        world.method_8649(item);
        return item;
    }
    public void method_5844(class_2680 arg0, class_243 arg1) { fallDistance = 0; movementMultiplier = arg1; }  // slowMovement
    public boolean method_5780(String arg0) { return commandTags.add(arg0); }  // addCommandTag
    public void method_5725(class_2338 arg0, float arg1, float arg2) { method_5808(arg0.method_10263() + 0.5, arg0.method_10264(), arg0.method_10260() + 0.5, arg1, arg2); }  // refreshPositionAndAngles
    public void method_32876(class_6880<class_5712> arg0) { if (world != null) world.emitGameEvent(arg0, pos, class_5712.class_7397.method_43285(this)); }  // emitGameEvent
    public boolean method_24828() { return onGround; }  // isOnGround
    public class_2338 method_23314() { return class_2338.method_49637(pos.field_1352, pos.field_1351 - 0.5000001, pos.field_1350); }  // getVelocityAffectingPos
    public float method_23326() {  // getVelocityMultiplier: the block the entity is in, or else the one it walks on
        float in = world.method_8320(method_24515()).method_26204().method_23349();
        return in == 1.0F ? world.method_8320(method_23314()).method_26204().method_23349() : in;
    }
    public boolean method_5701() { return silent; }  // isSilent
    public void method_5814(double arg0, double arg1, double arg2) { pos = new class_243(arg0, arg1, arg2); }  // setPosition
    public void method_5848() {  // stopRiding
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }
    public class_1299<?> method_5864() { return type; }  // getType
    public Set<String> method_5752() { return commandTags; }  // getCommandTags
    public void method_5768() { method_5650(class_1297.class_5529.field_26998); }  // kill
    public void method_31472() { method_5650(class_1297.class_5529.field_26999); }  // discard
    public void method_5650(class_1297.class_5529 reason) {  // remove
        removalReason = reason;
        method_5772();
        method_5848();
    }
    public class_4050 method_18376() { return pose; }  // getPose
    public void method_5808(double arg0, double arg1, double arg2, float arg3, float arg4) {  // refreshPositionAndAngles
        method_5814(arg0, arg1, arg2);
        yaw = arg3;
        pitch = arg4;
        field_5982 = arg3;
        field_6004 = arg4;
    }
    public void method_18380(class_4050 arg0) { pose = arg0; }  // setPose
    public class_1542 method_5775(class_1799 arg0) { return method_5699(arg0, 0.0F); }  // dropStack
    public boolean method_5805() { return removalReason == null; }  // isAlive
    public void method_5772() {  // removeAllPassengers
        for (class_1297 p : new ArrayList<>(passengers)) p.method_5848();
    }
    public class_243 method_5720() { return method_5828(1.0F); }  // getRotationVector
    public boolean method_5809() { return fireTicks > 0 && !method_5753(); }  // isOnFire
    public boolean method_5765() { return vehicle != null; }  // hasVehicle
    public boolean method_5782() { return !passengers.isEmpty(); }  // hasPassengers
    public boolean method_5715() { return sneaking; }  // isSneaking
    public void method_5694(class_1657 arg0) { }  // onPlayerCollision
    public void updateKilledAdvancementCriterion(class_1297 killed, int score, class_1282 source) { }
    public boolean method_5753() { return type != null && type.fireImmune; }  // isFireImmune
    public boolean method_5799() { return touchingWater; }  // isTouchingWater
    public boolean method_5869() { return submergedInWater; }  // isSubmergedInWater
    public void method_5790() {  // updateSwimming: a sprinter swims while in water, and starts when under it
        method_5796(sprinting && !method_5765() && (swimming ? touchingWater : submergedInWater && world.method_8316(method_24515()).method_15767(class_3486.field_15517)));
    }
    public class_2680 method_25936() { return world == null ? null : world.method_8320(method_23314()); }  // getSteppingBlockState
    public boolean method_5771() { return inLava; }  // isInLava
    public class_243 method_33571() { return new class_243(method_23317(), method_23320(), method_23321()); }  // getEyePos
    public void method_5859(double arg0, double arg1, double arg2) { method_5814(arg0, arg1, arg2); }  // requestTeleport
    public net.minecraft.server.MinecraftServer method_5682() { return world == null ? null : world.method_8503(); }  // getServer
    public List<class_1297> method_5685() { return passengers; }  // getPassengerList
    public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }  // getFirstPassenger
    public boolean method_5624() { return sprinting; }  // isSprinting
    public boolean method_5767() { return invisible; }  // isInvisible
    public int method_5748() { return 300; }  // getMaxAir
    public int method_5669() { return air; }  // getAir
    public void method_5639(float arg0) { fireTicks = Math.max(fireTicks, (int) (arg0 * 20.0F)); }  // setOnFireFor
    public void method_24830(boolean arg0) { onGround = arg0; }  // setOnGround
    public void method_5982() { }  // checkDespawn
    public float method_36454() { return yaw; }  // getYaw
    public float method_36455() { return pitch; }  // getPitch
    public boolean method_31481() { return removalReason != null; }  // isRemoved
    public class_1937 method_37908() { return world; }  // getWorld
    public class_8109 method_48923() { return world != null && world.method_48963() != null ? world.method_48963() : new class_8109(); }  // getDamageSources
    public class_5819 method_59922() { return random; }  // getRandom
    public class_1297 method_5854() { return vehicle; }  // getVehicle
    public float method_17682() { return method_18377(pose).height; }  // getHeight
    public class_243 method_19538() { return pos; }  // getPos
    public class_1923 method_31476() { return new class_1923(method_24515()); }  // getChunkPos
    public class_243 method_18798() { return velocity; }  // getVelocity
    public double method_23317() { return pos.field_1352; }  // getX
    public double method_23318() { return pos.field_1351; }  // getY
    public double method_23320() { return pos.field_1351 + method_17682() * 0.85F; }  // getEyeY
    public double method_23321() { return pos.field_1350; }  // getZ
    public double method_23323(double arg0) { return pos.field_1351 + method_17682() * arg0; }  // getBodyY
    public void method_5875(boolean arg0) { noGravity = arg0; }  // setNoGravity
    public class_243 method_5828(float arg0) {  // getRotationVec
        float f = method_5695(arg0) * 0.017453292F;
        float g = -yaw * 0.017453292F;
        double h = Math.cos(g), i = Math.sin(g), j = Math.cos(f), k = Math.sin(f);
        return new class_243(i * j, -k, h * j);
    }
    public double method_5858(class_1297 arg0) { return method_5707(arg0.pos); }  // squaredDistanceTo
    public double method_5707(class_243 arg0) { return method_5649(arg0.field_1352, arg0.field_1351, arg0.field_1350); }  // squaredDistanceTo
    public float method_5695(float arg0) { return arg0 == 1.0F ? pitch : field_6004 + (pitch - field_6004) * arg0; }  // getPitch
    public void method_5728(boolean arg0) { sprinting = arg0; }  // setSprinting
    public double method_5649(double arg0, double arg1, double arg2) {  // squaredDistanceTo
        double dx = pos.field_1352 - arg0, dy = pos.field_1351 - arg1, dz = pos.field_1350 - arg2;
        return dx * dx + dy * dy + dz * dz;
    }
    public void method_18799(class_243 arg0) { velocity = arg0; }  // setVelocity
    public void method_5796(boolean arg0) { swimming = arg0; }  // setSwimming
    public void method_5855(int arg0) { air = arg0; }  // setAir
    public void method_5773() {  // tick
        field_6038 = pos.field_1352;
        field_5971 = pos.field_1351;
        field_5989 = pos.field_1350;
        field_5982 = yaw;
        field_6004 = pitch;
        if (fireTicks > 0) fireTicks--;
        baseTick();
        if (world != null) method_5852();
        field_6012++;
    }

    // checkBlockCollision: each block the entity's box is in is told that the entity touches it.
    protected void method_5852() {
        class_238 box = method_5829();
        for (class_2338 at : class_2338.method_10097(class_2338.method_49637(box.field_1323 + 1.0E-5, box.field_1322 + 1.0E-5, box.field_1321 + 1.0E-5),
                class_2338.method_49637(box.field_1320 - 1.0E-5, box.field_1325 - 1.0E-5, box.field_1324 - 1.0E-5))) {
            class_2680 state = world.method_8320(at);
            state.method_26204().method_9548(state, world, at.method_10062(), this);
            if (method_31481()) return;
        }
    }

    // baseTick: whether the entity touches water and whether its eyes are under a fluid, from the fluids around it.
    public void baseTick() {
        touchingWater = submergedInWater = false;
        submergedFluidTags.clear();
        if (world == null) return;
        class_238 box = method_5829().method_1009(-0.001, -0.001, -0.001);
        for (class_2338 at : class_2338.method_10097(class_2338.method_49637(box.field_1323, box.field_1322, box.field_1321), class_2338.method_49637(box.field_1320, box.field_1325, box.field_1324))) {
            class_3610 fluid = world.method_8316(at);
            if (fluid.method_15767(class_3486.field_15517) && at.method_10264() + fluid.method_15763(world, at) >= box.field_1322) touchingWater = true;
        }
        if (touchingWater) fallDistance = 0;
        double eyeY = method_23320() - 0.11111111F;
        class_2338 eye = class_2338.method_49637(method_23317(), eyeY, method_23321());
        class_3610 fluid = world.method_8316(eye);
        if (eye.method_10264() + fluid.method_15763(world, eye) > eyeY) {
            for (class_6862<class_3611> tag : List.of(class_3486.field_15517, class_3486.field_15518)) if (fluid.method_15767(tag)) submergedFluidTags.add(tag);
        }
        submergedInWater = submergedFluidTags.contains(class_3486.field_15517);
        method_5790();
    }
    public void method_38785() { fallDistance = 0; }  // onLanding
    // fall: landing after a fall is heard (HIT_GROUND, from the block landed on); dropping while off the ground adds to the fall.
    public void fall(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        if (onGround) {
            if (fallDistance > 0.0F) world.emitGameEvent(class_5712.field_28159, pos, new class_5712.class_7397(this, state));
            method_38785();
        } else if (heightDifference < 0.0) fallDistance -= (float) heightDifference;
    }
    // move: straight by the movement; going down, the entity comes to rest on the top of the first collision shape under it.
    public void method_5784(class_1313 arg0, class_243 arg1) {
        double x = pos.field_1352 + arg1.field_1352, y = pos.field_1351, z = pos.field_1350 + arg1.field_1350;
        if (arg1.field_1351 < 0.0) {
            for (int cy = (int) Math.floor(y); cy >= (int) Math.floor(y + arg1.field_1351); cy--) {
                class_2338 below = class_2338.method_49637(x, cy, z);
                class_265 shape = world.method_8320(below).method_26220(world, below);
                double top = shape.method_1110() ? Double.NaN : cy + shape.method_1105(class_2350.class_2351.field_11052);
                if (top <= y + 1.0E-7 && top >= y + arg1.field_1351) {
                    method_5814(x, top, z);
                    velocity = new class_243(velocity.field_1352, 0.0, velocity.field_1350);
                    onGround = true;
                    return;
                }
            }
        }
        method_5814(x, y + arg1.field_1351, z);
        onGround = false;
    }
    public void method_18800(double arg0, double arg1, double arg2) { velocity = new class_243(arg0, arg1, arg2); }  // setVelocity
    public void method_5684(boolean arg0) { invulnerable = arg0; }  // setInvulnerable
    public void method_36456(float arg0) { yaw = arg0; }  // setYaw
    public void method_36457(float arg0) { pitch = arg0; }  // setPitch

    public enum class_5529 {  // Entity$RemovalReason
        field_26998, field_26999, field_27001, field_27002, field_27003;
    }
}
