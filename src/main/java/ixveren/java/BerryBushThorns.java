/*
 * Listens for block use and makes berry bushes costly to touch. If either hand holds shears, they
 * lose one durability point; otherwise the player takes thorn damage. Every path, including the
 * ignored ones, returns the same pass result, so the bush's normal interaction still runs
 * afterwards.
 */
package ixveren.java;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3830;
import net.minecraft.class_3965;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class BerryBushThorns {
   private static final float THORN_DAMAGE = 3.0F;
   private static final int SHEARS_DURABILITY_COST = 1;

   private BerryBushThorns() {
   }

   private static final class_6862<class_1792> SHEARS;

   public static void register() {
      UseBlockCallback.EVENT.register(BerryBushThorns::onUseBlock);
   }

   // Using a berry bush either wears held shears or pricks the player; the use itself always passes on.
   private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
      // Ignores calls where method_8608 is true, and any hand other than field_5808.
      if (world.method_8608()) {
         return class_1269.field_5811;
      } else if (hand != class_1268.field_5808) {
         return class_1269.field_5811;
      } else {
         class_2338 pos = hit.method_17777();
         class_2680 state = world.method_8320(pos);
         if (!(state.method_26204() instanceof class_3830)) {
            return class_1269.field_5811;
         } else {
            // Shears in either hand are enough to avoid the thorn damage.
            class_1304 shearsSlot = findShears(player);
            if (shearsSlot != null) {
               class_1799 shears = player.method_6118(shearsSlot);
               shears.method_7970(SHEARS_DURABILITY_COST, player, shearsSlot);
            } else {
               // Without shears, the damage uses the source returned by method_48835.
               player.method_5643(world.method_48963().method_48835(), THORN_DAMAGE);
            }

            return class_1269.field_5811;
         }
      }
   }

   /**
    * Checks method_6047 first, so with shears in both hands only the field_6173 slot is worn;
    * returns null when neither hand holds shears.
    */
   private static class_1304 findShears(class_1657 player) {
      if (isShears(player.method_6047())) {
         return class_1304.field_6173;
      } else {
         return isShears(player.method_6079()) ? class_1304.field_6171 : null;
      }
   }

   private static boolean isShears(class_1799 stack) {
      // An item counts as shears if it is class_1802.field_8868 itself or carries the
      // c:tools/shear tag; empty stacks never match.
      return !stack.method_7960() && (stack.method_31574(class_1802.field_8868) || stack.method_31573(SHEARS));
   }

   static {
      // Built in the static initializer, before register can be called, so isShears always has a
      // tag key to test against.
      SHEARS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", "tools/shear"));
   }
}
