/*
 * Registers two indicator status effects, beacon_fortune and beacon_looting, under the
 * better-than-ocelots namespace, and keeps their registry holders in FORTUNE and LOOTING for other
 * code to apply.
 */
package ixveren.java;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class BeaconStatusEffects {
   private static final int FORTUNE_COLOUR = 14919468;
   private static final int LOOTING_COLOUR = 4577736;
   /**
    * Null until register() runs, so register must be called before these fields are read.
    */
   public static class_6880<class_1291> FORTUNE;
   public static class_6880<class_1291> LOOTING;

   private BeaconStatusEffects() {
   }

   // Effect with no behaviour of its own; only shows the beacon bonus in the HUD.
   private static final class IndicatorEffect extends class_1291 {
      private IndicatorEffect(int color) {
         super(class_4081.field_18271, color);
      }
   }

   public static void register() {
      FORTUNE = registerOne("beacon_fortune", FORTUNE_COLOUR);
      LOOTING = registerOne("beacon_looting", LOOTING_COLOUR);
      BetterThanWolvesTilling.LOGGER.info("[{}] Registered 2 beacon status-effect indicators (Fortune, Looting).", "better-than-ocelots");
   }

   private static class_6880<class_1291> registerOne(String path, int colour) {
      class_2960 id = class_2960.method_60655("better-than-ocelots", path);
      // Each call creates a fresh IndicatorEffect, so calling register twice would attempt a
      // second registration under the same id.
      class_1291 effect = class_2378.method_10230(class_7923.field_41174, id, new BeaconStatusEffects.IndicatorEffect(colour));
      // Returns the registry's holder for the instance just registered, which is the form the
      // public fields store.
      return class_7923.field_41174.method_47983(effect);
   }
}
