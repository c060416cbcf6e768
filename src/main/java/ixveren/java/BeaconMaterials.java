/*
 * Maps pyramid blocks to beacon effects and works out what a beacon's pyramid and position allow.
 * The material table is filled on the first lookup through byBlock, and scanPyramid calls byBlock
 * for every probed block, so scanning needs the block registry to be populated already.
 * scanPyramid yields a level and a single material. These feed ambientRadius,
 * bindingRadiusForLevel and blightRadiusForLevel through the shared clampIndex mapping, while
 * describeScanFailure repeats the same walk to explain a failed scan in words. hasUnobstructedPath
 * checks the beam column separately, looking down or up depending on the dimension.
 */
package ixveren.java;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class BeaconMaterials {
   private BeaconMaterials() {
   }

   /**
    * Default radii for pyramid levels 1 to 4, indexed through clampIndex; ambientRadius uses them
    * for any material that is neither iron nor soulforged steel.
    */
   public static final int[] RADIUS = new int[]{20, 40, 80, 160};
   // Radius markers: no distance limit within the dimension / across dimensions.
   public static final int UNLIMITED_SAME_DIM = -1;
   /**
    * Both markers are negative, so callers must test for them before treating a value as a
    * distance.
    */
   public static final int UNLIMITED_CROSS_DIM = -2;
   /**
    * Iron pyramid radii: level 4 removes the limit inside the dimension.
    */
   public static final int[] IRON_RADIUS = new int[]{20, 80, 320, UNLIMITED_SAME_DIM};
   /**
    * Soulforged steel radii, shared by ambientRadius and bindingRadiusForLevel: level 3 is
    * unlimited within the dimension and level 4 also crosses dimensions.
    */
   public static final int[] SFS_RADIUS = new int[]{40, 160, UNLIMITED_SAME_DIM, UNLIMITED_CROSS_DIM};
   /**
    * Blight radii, far smaller than the soulforged steel reach; for example, level 2 gives 16.
    */
   public static final int[] SFS_BLIGHT_RADIUS = new int[]{8, 16, 32, 64};
   public static final int EVENT_SEARCH_RADIUS = 320;

   public static enum EffectType {
      FIRE_RESISTANCE,
      FORTUNE,
      POISON_NAUSEA,
      LOOTING,
      NO_EFFECT,
      NIGHT_VISION,
      HASTE,
      MAGNETIC_POLE,
      TRUE_SIGHT,
      SPIDER_EYE,
      COMPANION_CUBE,
      DIMENSIONAL_TEARING,
      BINDING_POINT;
   }

   /**
    * Pairs a block with its effect; several blocks may share one effect, as the two FORTUNE
    * entries do.
    */
   public static record MaterialDef(class_2248 block, BeaconMaterials.EffectType effect) {
      public MaterialDef(class_2248 block, BeaconMaterials.EffectType effect) {
         this.block = block;
         this.effect = effect;
      }

      public class_2248 block() {
         return this.block;
      }

      public BeaconMaterials.EffectType effect() {
         return this.effect;
      }
   }

   /**
    * Keyed by block, so adding the same block twice keeps only the last effect; it is filled once
    * under the lock and only read afterwards.
    */
   private static final Map<class_2248, BeaconMaterials.MaterialDef> BY_BLOCK = new LinkedHashMap();
   /**
    * volatile so that a thread which reads true also sees the filled map.
    */
   private static volatile boolean initialized = false;

   private static void add(class_2248 block, BeaconMaterials.EffectType effect) {
      // Blocks from namespaces that aren't present come back null from namespacedBlock and are
      // skipped, so the table holds only blocks that exist.
      if (block != null) {
         BY_BLOCK.put(block, new BeaconMaterials.MaterialDef(block, effect));
      }
   }

   // Built lazily so blocks from other mods are already registered when looked up.
   private static void ensureInitialized() {
      // Double-checked: the unlocked test keeps later lookups lock-free, and the second test
      // inside the lock stops two racing threads from filling the map twice.
      if (!initialized) {
         synchronized(BeaconMaterials.class) {
            if (!initialized) {
               add(bwtBlock("concentrated_hellfire_block"), BeaconMaterials.EffectType.FIRE_RESISTANCE);
               add(class_2246.field_10201, BeaconMaterials.EffectType.FORTUNE);
               add(btwrBlock("diamond_ingot_block"), BeaconMaterials.EffectType.FORTUNE);
               add(bwtBlock("dung_block"), BeaconMaterials.EffectType.POISON_NAUSEA);
               add(class_2246.field_10234, BeaconMaterials.EffectType.LOOTING);
               add(class_2246.field_10033, BeaconMaterials.EffectType.NO_EFFECT);
               add(class_2246.field_10171, BeaconMaterials.EffectType.NIGHT_VISION);
               add(class_2246.field_10205, BeaconMaterials.EffectType.HASTE);
               add(class_2246.field_10085, BeaconMaterials.EffectType.MAGNETIC_POLE);
               add(class_2246.field_10441, BeaconMaterials.EffectType.TRUE_SIGHT);
               add(class_2246.field_22108, BeaconMaterials.EffectType.BINDING_POINT);
               add(btwrBlock("spider_eye_block"), BeaconMaterials.EffectType.SPIDER_EYE);
               add(BtwMiscBlocks.ENDER_BLOCK, BeaconMaterials.EffectType.DIMENSIONAL_TEARING);
               add(bwtBlock("companion_cube"), BeaconMaterials.EffectType.COMPANION_CUBE);
               // Set only after every add, so no reader sees a half-filled table.
               initialized = true;
            }
         }

      }
   }

   private static class_2248 bwtBlock(String path) {
      return namespacedBlock("bwt", path);
   }

   private static class_2248 btwrBlock(String path) {
      return namespacedBlock("btwr", path);
   }

   // Returns null when the block isn't registered (the registry falls back to air).
   private static class_2248 namespacedBlock(String namespace, String path) {
      class_2960 id = class_2960.method_60655(namespace, path);
      class_2248 block = class_7923.field_41175.method_10223(id);
      return block != null && block != class_2246.field_10124 ? block : null;
   }

   /**
    * Returns null for any block without an entry, including air and absent mod blocks; scanPyramid
    * relies on that null to reject a layer.
    */
   public static BeaconMaterials.MaterialDef byBlock(class_2248 block) {
      ensureInitialized();
      return BY_BLOCK.get(block);
   }

   public static boolean isSoulforgedSteel(class_2248 block) {
      return block == class_2246.field_22108;
   }

   public static boolean isIron(class_2248 block) {
      return block == class_2246.field_10085;
   }

   public static boolean isGlass(class_2248 block) {
      return block == class_2246.field_10033;
   }

   /**
    * For example, iron at level 3 gives clampIndex 2, so the result is IRON_RADIUS[2] = 320;
    * soulforged steel at level 4 gives UNLIMITED_CROSS_DIM (-2).
    */
   public static int ambientRadius(class_2248 material, int pyramidLevel) {
      int idx = clampIndex(pyramidLevel);
      if (isSoulforgedSteel(material)) {
         return SFS_RADIUS[idx];
      } else {
         return isIron(material) ? IRON_RADIUS[idx] : RADIUS[idx];
      }
   }

   public static int bindingRadiusForLevel(int pyramidLevel) {
      return SFS_RADIUS[clampIndex(pyramidLevel)];
   }

   public static int blightRadiusForLevel(int pyramidLevel) {
      return SFS_BLIGHT_RADIUS[clampIndex(pyramidLevel)];
   }

   /**
    * Maps levels 1..4 to indices 0..3 and clamps anything else: level 0 or below uses index 0 and
    * level 6 uses index 3, so the four-entry radius arrays are never read out of bounds.
    */
   private static int clampIndex(int level) {
      int idx = level - 1;
      if (idx < 0) {
         idx = 0;
      }

      if (idx > 3) {
         idx = 3;
      }

      return idx;
   }

   public static record ScanResult(int level, class_2248 material) {
      /**
       * Level 0 with no material; returned whenever the beacon is missing or unloaded, or has no
       * complete layer.
       */
      public static final ScanResult INACTIVE = new ScanResult(0, null);

      public ScanResult(int level, class_2248 material) {
         this.level = level;
         this.material = material;
      }

      public boolean isActive() {
         // Both checks are needed: a level above zero with a null material is not active, and
         // neither is a material at level 0.
         return this.level > 0 && this.material != null;
      }

      public int level() {
         return this.level;
      }

      public class_2248 material() {
         return this.material;
      }
   }

   // Counts complete pyramid layers below the beacon; all layers must be one material.
   public static BeaconMaterials.ScanResult scanPyramid(class_1937 level, class_2338 beaconPos) {
      // The beacon's own position must be loaded and still hold the beacon block; otherwise no
      // scan happens.
      if (level.method_8477(beaconPos) && level.method_8320(beaconPos).method_27852(class_2246.field_10327)) {
         class_2248 detected = null;
         int achieved = 0;

         // Layer n sits n blocks below the beacon and spans (2n+1)x(2n+1), so layers 1 to 4 cover
         // 3x3, 5x5, 7x7 and 9x9.
         for(int layer = 1; layer <= 4; ++layer) {
            int layerY = beaconPos.method_10264() - layer;
            boolean layerValid = true;

            layerScan:
            for(int dx = -layer; dx <= layer; ++dx) {
               for(int dz = -layer; dz <= layer; ++dz) {
                  class_2338 probe = new class_2338(beaconPos.method_10263() + dx, layerY, beaconPos.method_10260() + dz);
                  if (!level.method_8477(probe)) {
                     layerValid = false;
                     break layerScan;
                  }

                  class_2248 block = level.method_8320(probe).method_26204();
                  if (byBlock(block) == null) {
                     layerValid = false;
                     break layerScan;
                  }

                  // detected carries across layers, so every layer must match the first block of
                  // layer 1; for example, an iron 3x3 above a 5x5 with one glass block yields
                  // level 1 with iron.
                  if (detected == null) {
                     detected = block;
                  } else if (block != detected) {
                     layerValid = false;
                     break layerScan;
                  }
               }
            }

            // Stops at the first incomplete layer, so deeper layers are not counted even when
            // complete.
            if (!layerValid) {
               break;
            }

            achieved = layer;
         }

         // detected can be set by a layer that then failed partway, so level 0 with a material
         // also becomes INACTIVE.
         return achieved > 0 && detected != null ? new ScanResult(achieved, detected) : ScanResult.INACTIVE;
      } else {
         return ScanResult.INACTIVE;
      }
   }

   /**
    * Returns a sentence explaining why scanPyramid would find no pyramid, or null when there is
    * nothing to report; it walks the same layers in the same order.
    */
   public static String describeScanFailure(class_1937 level, class_2338 beaconPos) {
      if (!level.method_8477(beaconPos)) {
         return "the beacon's own chunk isn't loaded";
      } else if (!level.method_8320(beaconPos).method_27852(class_2246.field_10327)) {
         return "there's no Beacon block here anymore";
      } else {
         class_2248 detected = null;

         for(int layer = 1; layer <= 4; ++layer) {
            int layerY = beaconPos.method_10264() - layer;

            for(int dx = -layer; dx <= layer; ++dx) {
               for(int dz = -layer; dz <= layer; ++dz) {
                  class_2338 probe = new class_2338(beaconPos.method_10263() + dx, layerY, beaconPos.method_10260() + dz);
                  if (!level.method_8477(probe)) {
                     // An unloaded block below layer 1 returns null because the layers above it
                     // still form a working pyramid.
                     return layer == 1 ? "the tier-1 layer at " + describePos(probe) + " isn't loaded" : null;
                  }

                  class_2248 block = level.method_8320(probe).method_26204();
                  if (byBlock(block) == null) {
                     // Likewise, a non-material block in a deeper layer only ends the pyramid
                     // there, so only layer 1 gets a message.
                     return layer == 1 ? describePos(probe) + " is " + describeBlock(block) + ", which isn't a beacon material" : null;
                  }

                  if (detected == null) {
                     detected = block;
                  } else if (block != detected) {
                     // A mixed material is reported at any layer, since the scan would also stop
                     // there.
                     return describePos(probe) + " is " + describeBlock(block) + " but the rest of the pyramid is " + describeBlock(detected) + " - beacons need ONE material throughout";
                  }
               }
            }
         }

         // Reached when all four layers are filled with one material.
         return null;
      }
   }

   private static String describePos(class_2338 p) {
      return "the block at " + p.method_10263() + ", " + p.method_10264() + ", " + p.method_10260();
   }

   private static String describeBlock(class_2248 block) {
      // Registry id of the block, in namespace:path form.
      return class_7923.field_41175.method_10221(block).toString();
   }

   // In the Nether the beam must reach bedrock below; elsewhere it must reach the sky.
   public static boolean hasUnobstructedPath(class_1937 level, class_2338 beaconPos) {
      return level.method_27983() == class_1937.field_25180 ? btwo$canSeeBedrock(level, beaconPos) : btwo$canSeeSkyThroughLightTransmittingBlocks(level, beaconPos);
   }

   private static boolean btwo$canSeeSkyThroughLightTransmittingBlocks(class_1937 level, class_2338 beaconPos) {
      int maxY = level.method_31600();
      int x = beaconPos.method_10263();
      int z = beaconPos.method_10260();

      // Runs from just above the beacon to below method_31600; an unloaded position ends the walk
      // and counts as clear.
      for(int y = beaconPos.method_10264() + 1; y < maxY; ++y) {
         class_2338 cursor = new class_2338(x, y, z);
         if (!level.method_8477(cursor)) {
            break;
         }

         class_2680 above = level.method_8320(cursor);
         // Only a state that fails method_26215 and has a method_26193 value of 15 or more blocks
         // the beam; lower values let it through.
         if (!above.method_26215() && above.method_26193(level, cursor) >= 15) {
            return false;
         }
      }

      return true;
   }

   private static boolean btwo$canSeeBedrock(class_1937 level, class_2338 beaconPos) {
      int minY = level.method_31607();
      int x = beaconPos.method_10263();
      int z = beaconPos.method_10260();

      // Walks down to method_31607 inclusive; unlike the upward check, it does not test whether
      // positions are loaded.
      for(int y = beaconPos.method_10264() - 1; y >= minY; --y) {
         class_2338 cursor = new class_2338(x, y, z);
         class_2680 below = level.method_8320(cursor);
         if (below.method_27852(class_2246.field_9987)) {
            return true;
         }

         // Same blocking rule as the sky check; bedrock counts only if it comes before any
         // blocking state.
         if (!below.method_26215() && below.method_26193(level, cursor) >= 15) {
            return false;
         }
      }

      // Reaching the bottom without finding bedrock counts as obstructed.
      return false;
   }

   public static boolean isSameDimension(class_5321<class_1937> a, class_5321<class_1937> b) {
      // Keys are compared with equals rather than by identity.
      return a.equals(b);
   }
}
