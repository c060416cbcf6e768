/*
 * Every server tick, recomputes each player's trim speed bonus and keeps a single movement-speed
 * modifier under SPEED_MODIFIER_ID matching it. The bonus is the FLOW bonus, plus BOLT when
 * method_5624 holds, plus DUNE when the block from method_25936 is in DUNE_GROUND.
 */
package ixveren.java.trim;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class TrimMovement {

   private TrimMovement() {}

   public static final class_2960 SPEED_MODIFIER_ID =
         BetterThanWolvesTilling.id("trim_movement_speed");
   
   /**
    * A block tag in the mod's own namespace. The ground under the player is checked against it for
    * the DUNE bonus.
    */
   public static final class_6862<class_2248> DUNE_GROUND = class_6862.method_40092(
         class_7924.field_41254, BetterThanWolvesTilling.id("dune_ground"));
   
   /**
    * A desired bonus below 0.0001 counts as zero. An existing modifier within 0.0001 of the
    * desired bonus is left alone, so the modifier is not removed and re-added every tick.
    */
   private static final double EPSILON = 1.0E-4;

   public static void register() {
      ServerTickEvents.END_SERVER_TICK.register(server -> {
         for (class_3222 player : server.method_3760().method_14571()) {
            btwo$applyTo(player);
         }
      });
   }
   
   private static double btwo$desiredBonus(class_3222 player) {
      double bonus = ArmourTrims.bonus(player, ArmourTrims.FLOW);
      if (player.method_5624()) {
         bonus += ArmourTrims.bonus(player, ArmourTrims.BOLT);
      }
      if (player.method_25936().method_26164(DUNE_GROUND)) {
         bonus += ArmourTrims.bonus(player, ArmourTrims.DUNE);
      }
      return bonus;
   }
   
   /**
    * A player without the speed attribute is skipped. When the bonus changes, the old modifier is
    * removed before the new one is added. For example, a FLOW bonus of 0.05 plus a BOLT bonus of
    * 0.1 gives 0.15, and dropping back to 0.05 replaces the modifier.
    */
   private static void btwo$applyTo(class_3222 player) {
      class_1324 speed =
            player.method_5996(class_5134.field_23719);
      if (speed == null) {
         return;
      }
      double desired = btwo$desiredBonus(player);
      class_1322 existing = speed.method_6199(SPEED_MODIFIER_ID);
      if (desired < EPSILON) {
         if (existing != null) {
            speed.method_6200(SPEED_MODIFIER_ID);
         }
         return;
      }
      if (existing != null && Math.abs(existing.comp_2449() - desired) < EPSILON) {
         return;
      }
      if (existing != null) {
         speed.method_6200(SPEED_MODIFIER_ID);
      }
      speed.method_26835(new class_1322(
            SPEED_MODIFIER_ID, desired, class_1322.class_1323.field_6331));
   }
}
