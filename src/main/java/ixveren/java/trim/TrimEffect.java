/*
 * An immutable description of one trim effect: path builds the pattern id and trim name key,
 * nameKey and the optional fullSetNameKey build translation keys, and perPiece is the bonus per
 * worn piece.
 */
package ixveren.java.trim;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public record TrimEffect(String path, String nameKey, float perPiece, @Nullable String fullSetNameKey) {
   
   /**
    * Leaves fullSetNameKey null, so the effect is not set-tiered.
    */
   public TrimEffect(String path, String nameKey, float perPiece) {
      this(path, nameKey, perPiece, null);
   }

   public class_2960 patternId() {
      return class_2960.method_60656(this.path);
   }

   public String trimNameKey() {
      // A path of "foo" gives "trim_pattern.minecraft.foo".
      return "trim_pattern.minecraft." + this.path;
   }

   public String effectNameKey() {
      return "trim.better-than-ocelots." + this.nameKey;
   }
   
   public @Nullable String fullSetEffectNameKey() {
      // Stays null exactly when isSetTiered is false.
      return this.fullSetNameKey == null ? null : "trim.better-than-ocelots." + this.fullSetNameKey;
   }
   
   public boolean isSetTiered() {
      return this.fullSetNameKey != null;
   }
   
   public @Nullable String fullSetNameKey() {
      return this.fullSetNameKey;
   }
}
