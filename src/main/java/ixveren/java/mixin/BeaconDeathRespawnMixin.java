package ixveren.java.mixin;

import ixveren.java.BeaconBindingPoint;
import ixveren.java.BeaconEffects;
import ixveren.java.BeaconMaterials;
import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;

import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Re-asserts the beacon binding point as the respawn location when the player
 * dies within the binding beacon's range, and clears a respawn location that
 * still points at the binding point when the player dies outside it - that
 * death is then handled entirely by vanilla's own respawn logic. See
 * BeaconBindingPoint.
 */
@Mixin(class_3222.class)
public abstract class BeaconDeathRespawnMixin {

    /**
     * Runs at HEAD, before the rest of the vanilla death method, so the respawn target is already
     * adjusted when it runs.
     */
    @Inject(method = "method_6078", at = @At("HEAD"))
    private void btwo$reassertBindingPointOnDeath(class_1282 damageSource, CallbackInfo ci) {
        class_3222 serverPlayer = (class_3222) (Object) this;
        // A player without a binding reads as BeaconBindingPoint.NONE; leave
        // vanilla's respawn untouched then.
        BeaconBindingPoint bindingPoint = serverPlayer.getAttachedOrElse(
                ModAttachments.BEACON_BINDING_POINT, BeaconBindingPoint.NONE);
        if (!bindingPoint.isSet()) return;

        // Only a class_3218 level is handled; otherwise the respawn target is left unchanged.
        if (!(serverPlayer.method_37908() instanceof class_3218 currentLevel)) return;

        boolean sameDimension = currentLevel.method_27983().equals(bindingPoint.dimension());
        // For another dimension, the binding level is looked up on the server; a null result
        // counts as out of range.
        class_3218 bindingLevel = sameDimension
                ? currentLevel
                : currentLevel.method_8503().method_3847(bindingPoint.dimension());
        boolean inRange = bindingLevel != null
                && btwo$isInRange(serverPlayer, bindingPoint, bindingLevel, sameDimension);

        // Re-set on every in-range death, so the binding overrides any respawn point chosen since
        // it was made.
        if (inRange) {
            // In range: forced respawn at the binding point.
            serverPlayer.method_26284(bindingPoint.dimension(), bindingPoint.pos(), 0.0F, true, false);
            BetterThanWolvesTilling.LOGGER.info("[better-than-ocelots] [beacon-debug] Death IN RANGE for {} - setting respawn to bindingPos={} bindingDim={} (playerPos={})",
                    serverPlayer.method_5477().getString(), bindingPoint.pos(), bindingPoint.dimension().method_29177(), serverPlayer.method_24515());
            return;
        }

        // Out of range: only clear the respawn target if it is still pointing
        // at the beacon binding, so a respawn point set elsewhere since then
        // is kept.
        class_2338 currentRespawnPos = serverPlayer.method_26280();
        class_5321<class_1937> currentRespawnDim = serverPlayer.method_26281();
        // Position and dimension must both match; a point at the same position in another
        // dimension is kept.
        boolean matchesStaleRespawn = currentRespawnPos != null
                && currentRespawnPos.equals(bindingPoint.pos())
                && currentRespawnDim != null
                && currentRespawnDim.equals(bindingPoint.dimension());
        BetterThanWolvesTilling.LOGGER.info("[better-than-ocelots] [beacon-debug] Death OUT OF RANGE/INVALID for {}: playerPos={} bindingPos={} currentRespawnPos={} currentRespawnDim={} willClearRespawnField={}",
                serverPlayer.method_5477().getString(), serverPlayer.method_24515(), bindingPoint.pos(),
                currentRespawnPos, currentRespawnDim == null ? "null" : currentRespawnDim.method_29177(), matchesStaleRespawn);
        if (matchesStaleRespawn) {
            // A null position and dimension clear the target, leaving the respawn to vanilla's own
            // logic.
            serverPlayer.method_26284(null, null, 0.0F, false, false);
        }
    }

    private static boolean btwo$isInRange(class_3222 serverPlayer, BeaconBindingPoint bindingPoint,
                                           class_3218 bindingLevel, boolean sameDimension) {
        // The binding point sits one block above the beacon.
        class_2338 beaconPos = bindingPoint.pos().method_10074();
        // The beacon is rechecked at death time: clear path, an active tier and soulforged steel.
        // A dismantled or changed beacon no longer binds.
        if (!BeaconMaterials.hasUnobstructedPath(bindingLevel, beaconPos)) return false;

        BeaconMaterials.ScanResult scan = BeaconMaterials.scanPyramid(bindingLevel, beaconPos);
        // A tier of zero or less means no active pyramid.
        if (scan.level() <= 0) return false;
        if (!BeaconMaterials.isSoulforgedSteel(scan.material())) return false;

        int radius = BeaconMaterials.bindingRadiusForLevel(scan.level());
        // -2: unlimited in every dimension, -1: unlimited in the beacon's dimension.
        if (radius == BeaconMaterials.UNLIMITED_CROSS_DIM) return true;
        if (radius == BeaconMaterials.UNLIMITED_SAME_DIM) return sameDimension;
        // A finite radius only applies in the beacon's own dimension, measured around the binding
        // point rather than the beacon itself.
        return sameDimension && BeaconEffects.withinSquare(bindingPoint.pos(), serverPlayer.method_24515(), radius);
    }
}
