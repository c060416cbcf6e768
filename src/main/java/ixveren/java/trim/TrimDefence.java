/*
 * Static predicates that sort damage sources and entities into groups for trim defences. A null
 * damage source always yields false.
 */
package ixveren.java.trim;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1528;
import net.minecraft.class_1545;
import net.minecraft.class_1571;
import net.minecraft.class_1639;
import net.minecraft.class_3855;
import net.minecraft.class_7260;
import net.minecraft.class_8111;

public final class TrimDefence {

   private TrimDefence() {}

   /**
    * Matches when the attacker is a class_1639 or class_1571, or the direct entity is a
    * class_3855. A class_1545 attacker matches only when a different direct entity carried the
    * hit.
    */
   public static boolean isNetherThreat(class_1282 source) {
      if (source == null) {
         return false;
      }
      class_1297 attacker = source.method_5529();
      class_1297 direct = source.method_5526();
      if (attacker instanceof class_1639) {
         return true;
      }
      if (direct instanceof class_3855) {
         return true;
      }
      if (attacker instanceof class_1545 && direct != attacker) {
         return true;
      }
      return attacker instanceof class_1571;
   }

   public static boolean isWardenAttack(class_1282 source) {
      if (source == null) {
         return false;
      }
      // Matches on either the attacker or the direct entity being a class_7260, or on the
      // field_42333 damage type.
      return source.method_5529() instanceof class_7260
            || source.method_5526() instanceof class_7260
            || source.method_49708(class_8111.field_42333);
   }
   
   public static boolean isWitherSource(class_1297 source) {
      // Takes an entity, not a damage source. A null entity fails both instanceof tests, so null
      // yields false.
      return source instanceof class_1528 || source instanceof class_1639;
   }
}
