/*
 * Handles a right-click on a beacon block on the server. It checks the sky or bedrock path, scans
 * the pyramid, and then does one of three things: binds a held compass, sets a respawn binding
 * point, or reports the active effect. Each failed check sends a message and stops there. The scan
 * result drives every later branch, and the helpers below only pick a compass and build message
 * text.
 */
package ixveren.java.mixin;

import ixveren.java.BeaconBindingPoint;
import ixveren.java.BeaconEffects;
import ixveren.java.BeaconMaterials;
import ixveren.java.ModAttachments;

import java.util.Optional;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2238;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4208;
import net.minecraft.class_9291;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Disables the vanilla beacon GUI by taking over the beacon's use method
 * (method_55766). Server clicks run this custom beacon interaction; client
 * clicks simply swing, so the vanilla beacon screen never opens.
 */
@Mixin(class_2238.class)
public abstract class BeaconBlockUseMixin {

    /**
     * Every path sets a return value, so vanilla's use method never runs for a beacon on either
     * side.
     */
    @Inject(method = "method_55766", at = @At("HEAD"), cancellable = true)
    private void btwo$noGuiAutomaticEffect(class_2680 state, class_1937 level, class_2338 pos,
                                           class_1657 player, class_3965 hit,
                                           CallbackInfoReturnable<class_1269> cir) {
        if (level.method_8608()) {
            cir.setReturnValue(class_1269.field_5812);
            return;
        }
        // The code below needs a server player for its messages and the attachment. Any other
        // player gets the handled result with nothing done.
        if (!(player instanceof class_3222 serverPlayer)) {
            cir.setReturnValue(class_1269.field_21466);
            return;
        }

        if (!BeaconMaterials.hasUnobstructedPath(level, pos)) {
            // The true flag shows this as an action-bar overlay instead of a chat line.
            serverPlayer.method_7353(
                    class_2561.method_43470("This beacon has no clear view of the sky (or, in the Nether, of bedrock below)."),
                    true
            );
            cir.setReturnValue(class_1269.field_21466);
            return;
        }

        BeaconMaterials.ScanResult scan = BeaconMaterials.scanPyramid(level, pos);

        if (!scan.isActive()) {
            String why = BeaconMaterials.describeScanFailure(level, pos);
            // A null description means no specific reason was found, so a generic overlay message
            // is shown. A reason is sent to chat instead.
            if (why == null) {
                serverPlayer.method_7353(
                        class_2561.method_43470("This beacon isn't active - its pyramid isn't a complete, uniform-material tier yet."),
                        true
                );
            } else {
                serverPlayer.method_7353(class_2561.method_43470("This beacon isn't active: " + why + "."), false);
            }
            cir.setReturnValue(class_1269.field_21466);
            return;
        }

        // Glass pyramids skip compass binding. For other materials, the compass branch runs only
        // when a compass is held; otherwise this falls through to the effect handling below.
        if (!BeaconMaterials.isGlass(scan.material())) {
            class_1799 compass = btwo$findCompass(serverPlayer);
            if (compass != null) {
                // The compass gets a component holding this beacon's dimension and position.
                // Binding ends the click without setting a binding point or reporting the effect.
                compass.method_57379(
                        class_9334.field_49614,
                        new class_9291(
                                Optional.of(class_4208.method_19443(level.method_27983(), pos)),
                                true
                        )
                );
                // The radius, computed from material and tier, is also stored in BeaconEffects
                // under this dimension and position, and its value picks the message text.
                int radius = BeaconMaterials.ambientRadius(scan.material(), scan.level());
                BeaconEffects.rememberBeaconRadius(level.method_27983(), pos, radius);
                serverPlayer.method_7353(
                        class_2561.method_43470("Compass bound to this beacon (" + btwo$describeRadius(radius) + ")."),
                        true
                );
                cir.setReturnValue(class_1269.field_21466);
                return;
            }
        }

        BeaconMaterials.MaterialDef def = BeaconMaterials.byBlock(scan.material());
        if (def != null && def.effect() == BeaconMaterials.EffectType.BINDING_POINT) {
            // The respawn target is one block above the beacon, stored with the dimension and the
            // tier from this scan.
            class_2338 respawnPos = pos.method_10084();
            serverPlayer.setAttached(ModAttachments.BEACON_BINDING_POINT, new BeaconBindingPoint(
                    level.method_27983(),
                    respawnPos,
                    scan.level()
            ));
            serverPlayer.method_7353(
                    class_2561.method_43471("block.minecraft.set_spawn").method_27693(" (Soulforged Steel Beacon)"),
                    false
            );
        } else if (def != null) {
            serverPlayer.method_7353(
                    class_2561.method_43470(btwo$statusMessage(def, scan.level())),
                    true
            );
        }
        cir.setReturnValue(class_1269.field_21466);
    }

    /**
     * The main hand is checked first, so with compasses in both hands the main-hand one is bound.
     * Returns null when neither hand holds a compass.
     */
    private static class_1799 btwo$findCompass(class_3222 player) {
        class_1799 main = player.method_6047();
        if (main.method_31574(class_1802.field_8251)) return main;
        class_1799 off = player.method_6079();
        if (off.method_31574(class_1802.field_8251)) return off;
        return null;
    }

    // -2: unlimited in every dimension, -1: unlimited in the beacon's dimension.
    private static String btwo$describeRadius(int radius) {
        if (radius == BeaconMaterials.UNLIMITED_CROSS_DIM) return "unlimited range, any dimension";
        if (radius == BeaconMaterials.UNLIMITED_SAME_DIM) return "unlimited range in this dimension";
        // Any other value is a block count; for example, 64 gives "64 block range".
        return radius + " block range";
    }

    /**
     * Maps the material's effect to a display name. For example, a HASTE definition at tier 3
     * yields "Beacon active - Tier 3 - Haste"; effects not listed fall to "Unknown".
     */
    private static String btwo$statusMessage(BeaconMaterials.MaterialDef def, int level) {
        String name = switch (def.effect()) {
            case FIRE_RESISTANCE -> "Fire Resistance";
            case FORTUNE -> "Fortune";
            case POISON_NAUSEA -> "Poison & Nausea";
            case LOOTING -> "Looting";
            case NIGHT_VISION -> "Night Vision";
            case HASTE -> "Haste";
            case MAGNETIC_POLE -> "Magnetic Pole";
            case TRUE_SIGHT -> "True Sight";
            case SPIDER_EYE -> "???";
            case COMPANION_CUBE -> "???";
            case DIMENSIONAL_TEARING -> "Dimensional Tearing (not implemented yet)";
            case NO_EFFECT -> "No Effect";
            default -> "Unknown";
        };
        return "Beacon active - Tier " + level + " - " + name;
    }
}
