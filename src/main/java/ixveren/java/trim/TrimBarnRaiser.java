/*
 * Lets a player wearing a full RAISER trim set carry a mob as a passenger and put it down again,
 * and lets RAISER pieces speed up the ageing of nearby animals. register hooks tryPickUp to entity
 * use and the put-down handler to block use, both in the EARLY phase, which runs before the
 * default phase. Every world tick, validateCarriers drops a carried mob once its carrier no longer
 * qualifies. Every PERIOD ticks, onWorldTick moves the age of each animal in range toward zero
 * and, for a full set, slows its hunger. The only state kept between calls is the players'
 * passenger lists.
 */
package ixveren.java.trim;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.hunger.AnimalHunger;
import ixveren.java.reef.ReefGuide;

import java.util.IdentityHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1433;
import net.minecraft.class_1452;
import net.minecraft.class_1463;
import net.minecraft.class_1472;
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2752;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3486;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;

public final class TrimBarnRaiser {

   public static final double RANGE = 16.0;
   /**
    * Squared form of RANGE, compared against squared distances so no square root is needed: 16
    * becomes 256.
    */
   private static final double RANGE_SQR = RANGE * RANGE;
   
   /**
    * World ticks between ageing passes: a pass runs only when the world time is a multiple of 40.
    */
   private static final int PERIOD = 40;
   
   /**
    * With four pieces an animal's age moves 5 * 4 = 20 ticks toward zero on each 40-tick pass.
    */
   private static final int AGE_STEP_PER_PIECE = 5;
   
   /**
    * Hunger passed to slowHunger is baseDrain * PERIOD / 4: 1 * 40 / 4 = 10 for a plain animal and
    * 2 * 40 / 4 = 20 when method_6109 holds.
    */
   private static final int HUNGER_REFUND_DIVISOR = 4;

   private TrimBarnRaiser() {}

   /**
    * addPhaseOrdering places this phase before Event.DEFAULT_PHASE, so these handlers see a click
    * before default-phase listeners do.
    */
   private static final class_2960 EARLY =
         class_2960.method_60655("better-than-ocelots", "barn_raiser_early");

   public static void register() {
      ServerTickEvents.END_WORLD_TICK.register(TrimBarnRaiser::onWorldTick);
      
      UseEntityCallback.EVENT.addPhaseOrdering(EARLY, Event.DEFAULT_PHASE);
      UseEntityCallback.EVENT.register(EARLY,
            (player, level, hand, entity, hitResult) -> tryPickUp(player, hand, entity));
      
      UseBlockCallback.EVENT.addPhaseOrdering(EARLY, Event.DEFAULT_PHASE);
      UseBlockCallback.EVENT.register(EARLY, (player, level, hand, hitResult) -> {
         // Only a sneaking main-hand click with an empty main hand counts. Any other click returns
         // field_5811 so later handlers still get it.
         if (hand != class_1268.field_5808 || !player.method_5715() || !player.method_6047().method_7960()) {
            return class_1269.field_5811;
         }
         class_1308 carried = carriedBy(player);
         if (carried == null) {
            return class_1269.field_5811;
         }
         if (!level.method_8608()) {
            // The drop point is the block next to the clicked face, not the clicked block itself,
            // so clicking the top of a block at y 64 targets y 65.
            class_2338 target = hitResult.method_17777().method_10093(hitResult.method_17780());
            putDown(player, carried, class_243.method_24955(target));
         }
         // The client also returns field_5812 without moving anything, so both sides consume the
         // click while only the server puts the mob down.
         return class_1269.field_5812;
      });
      
      // Carried mobs take no fall damage while riding a player.
      ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) ->
            !(entity instanceof class_1308)
                  || !(entity.method_5854() instanceof class_1657)
                  || !source.method_49708(class_8111.field_42340));
      BetterThanWolvesTilling.LOGGER.info("[{}] Barn Raiser trim active (range {}, carry on full set).",
            "better-than-ocelots", (int) RANGE);
   }

   /**
    * A guided entity only has to be alive, have no passengers and not be riding anything. Any
    * other entity must be a class_1429 in the same state, and then either one of the four listed
    * types or pass method_6109.
    */
   public static boolean isCarryable(class_1297 entity) {
      if (ReefGuide.isGuiding(entity)) {
         return entity.method_5805() && !entity.method_5782() && !entity.method_5765();
      }
      if (!(entity instanceof class_1429 animal)
            || !animal.method_5805() || animal.method_5782() || animal.method_5765()) {
         return false;
      }
      return animal instanceof class_1428 || animal instanceof class_1463
            || animal instanceof class_1452
            || animal instanceof class_1472
            || animal.method_6109();
   }

   /**
    * Returns the first passenger that is a class_1429 or a class_1433, and null when there is
    * none. Other passengers are skipped.
    */
   public static @Nullable class_1308 carriedBy(class_1657 player) {
      for (class_1297 passenger : player.method_5685()) {
         if (passenger instanceof class_1429 || passenger instanceof class_1433) {
            return (class_1308) passenger;
         }
      }
      return null;
   }

   private static class_1269 tryPickUp(class_1657 player, class_1268 hand, class_1297 entity) {
      // Cheap hand and state checks run before the armour lookup. Any failure passes the click on
      // unchanged.
      if (hand != class_1268.field_5808
            || !player.method_5715()
            || player.method_7325()
            || !player.method_6047().method_7960()
            || !isCarryable(entity)
            || player.method_5782()
            || player.method_5765()
            || !ArmourTrims.fullSet(player, ArmourTrims.RAISER)) {
         return class_1269.field_5811;
      }
      // On the client the click is consumed without mounting. The server does the actual mount.
      if (player.method_37908().method_8608()) {
         return class_1269.field_5812;
      }
      class_1308 animal = (class_1308) entity;
      // method_5873 can refuse the mount. In that case nothing else changes and the click passes.
      if (!animal.method_5873(player, true)) {
         return class_1269.field_5811;
      }
      // Halts the mob's navigation once it is riding. A passenger packet then shows the mount to
      // the carrier's client at once.
      animal.method_5942().method_6340();
      animal.method_5966();
      syncPassengers(player);
      return class_1269.field_5812;
   }
   
   private static void putDown(class_1657 player, class_1308 animal, class_243 where) {
      // Dismounting happens first, so the collision test below checks the mob's own box at the
      // target and not its riding position.
      animal.method_5848();
      
      if (animal instanceof class_1433) {
         where = nearestWater(animal, where);
      }
      
      // The mob's box is moved to the target and must be free of collisions. If it is not, the mob
      // stays wherever the dismount left it.
      class_238 box = animal.method_18377(animal.method_18376())
            .method_30757(where);
      if (animal.method_37908().method_8587(animal, box)) {
         animal.method_5859(where.field_1352, where.field_1351, where.field_1350);
      }
      
      animal.method_38785();
      syncPassengers(player);
   }
   
   /**
    * Scans a 9x9x9 cube (729 positions) around the target for water whose block has an empty
    * collision shape, and keeps the one at the smallest squared distance. Because the test is
    * strictly less-than, a tie keeps the first one found. With no match it returns the original
    * position unchanged.
    */
   private static class_243 nearestWater(class_1308 dolphin, class_243 where) {
      class_2338 centre = class_2338.method_49638(where);
      class_2338 best = null;
      double bestDistance = Double.MAX_VALUE;
      for (class_2338 pos : class_2338.method_10097(centre.method_10069(-4, -4, -4), centre.method_10069(4, 4, 4))) {
         if (dolphin.method_37908().method_8316(pos).method_15767(class_3486.field_15517)
               && dolphin.method_37908().method_8320(pos).method_26220(dolphin.method_37908(), pos).method_1110()) {
            double d = pos.method_10262(centre);
            if (d < bestDistance) {
               bestDistance = d;
               // The iterated position object is reused between steps, so the best one is copied
               // before it is kept.
               best = pos.method_10062();
            }
         }
      }
      return best == null ? where : class_243.method_24955(best);
   }

   private static void syncPassengers(class_1657 player) {
      // Only a server player with a network handler gets the packet. Anyone else is skipped.
      if (player instanceof class_3222 serverPlayer && serverPlayer.field_13987 != null) {
         serverPlayer.field_13987.method_14364(new class_2752(serverPlayer));
      }
   }
   
   /**
    * Runs every tick, and only for players that have passengers. A carried class_1433 gets
    * method_6489(2400) on every tick it is carried. The mob is dropped when the carrier is dead, a
    * spectator, or no longer wears a full RAISER set.
    */
   private static void validateCarriers(class_3218 level) {
      for (class_3222 player : level.method_18456()) {
         if (!player.method_5782()) {
            continue;
         }
         class_1308 carried = carriedBy(player);
         if (carried instanceof class_1433 dolphin) {
            dolphin.method_6489(2400);
         }
         if (carried != null
               && (!player.method_5805() || player.method_7325()
                     || !ArmourTrims.fullSet(player, ArmourTrims.RAISER))) {
            carried.method_5848();
            carried.method_38785();
            syncPassengers(player);
         }
      }
   }

   private static void onWorldTick(class_3218 level) {
      validateCarriers(level);
      if (level.method_8510() % PERIOD != 0L) {
         return;
      }
      // The identity map counts each animal once per pass and keeps the highest piece count among
      // all nearby players. A player with 2 pieces and one with 4 give 4, not 6.
      Map<class_1429, Integer> best = new IdentityHashMap<>();
      for (class_3222 player : level.method_18456()) {
         if (player.method_7325() || !player.method_5805()) {
            continue;
         }
         int pieces = ArmourTrims.piecesWorn(player, ArmourTrims.RAISER);
         if (pieces <= 0) {
            continue;
         }
         // The search box is the player's box grown by RANGE. The predicate then cuts it to
         // squared distance 256 or less.
         for (class_1429 animal : level.method_8390(class_1429.class,
               player.method_5829().method_1014(RANGE),
               candidate -> candidate.method_5858(player) <= RANGE_SQR)) {
            best.merge(animal, pieces, Math::max);
         }
      }
      for (Map.Entry<class_1429, Integer> entry : best.entrySet()) {
         class_1429 animal = entry.getKey();
         int pieces = entry.getValue();
         int step = AGE_STEP_PER_PIECE * pieces;
         int age = animal.method_5618();
         // Age is clamped at zero from either side. With step 20, an age of -100 becomes -80 and
         // an age of 10 becomes 0, never -10.
         if (age < 0) {
            animal.method_5614(Math.min(0, age + step));
         } else if (age > 0) {
            animal.method_5614(Math.max(0, age - step));
         }
         
         // A full set means pieces reaches ARMOUR_SLOTS.length. class_1493 animals get the ageing
         // but not the hunger slowdown.
         if (pieces >= ArmourTrims.ARMOUR_SLOTS.length && !(animal instanceof class_1493)) {
            int baseDrain = animal.method_6109() ? 2 : 1;
            AnimalHunger.slowHunger(animal, baseDrain * PERIOD / HUNGER_REFUND_DIVISOR);
         }
      }
   }
}
