/*
 * Works out a crop growth multiplier from the WILD trims of players near a block.
 */
package ixveren.java.trim;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public final class TrimGreenThumb {

   public static final double RANGE = 16.0;
   private static final double RANGE_SQR = RANGE * RANGE;

   private TrimGreenThumb() {}

   /**
    * Returns 1 plus the highest WILD bonus among players within RANGE of the block's centre. With
    * no player in range it returns 1.0.
    */
   public static float growthMultiplier(class_3218 level, class_2338 pos) {
      float best = 0.0F;
      for (class_1657 player : level.method_18456()) {
         // The +0.5 offsets measure to the block's centre. The squared distance is compared with
         // 256.
         if (player.method_5649(
               pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) > RANGE_SQR) {
            continue;
         }
         float bonus = ArmourTrims.bonus(player, ArmourTrims.WILD);
         if (bonus > best) {
            best = bonus;
            // Stop early once a full set's maximum bonus is reached.
            if (best >= ArmourTrims.ARMOUR_SLOTS.length * ArmourTrims.WILD.perPiece()) {
               break;
            }
         }
      }
      return 1.0F + best;
   }
}
