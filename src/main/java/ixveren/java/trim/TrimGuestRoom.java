/*
 * Handles the HOST trim: healing and feeding on rest, and "Open House" respawns next to a chosen
 * host. When a player dies, sendHostList sends them the eligible hosts. The client's Choose reply
 * is stored in CHOICES, and AFTER_RESPAWN consumes it to teleport the new player to that host.
 * Entries are also dropped on disconnect and when a new list is sent, so a choice applies to one
 * respawn at most.
 */
package ixveren.java.trim;

import ixveren.java.BetterThanWolvesTilling;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1320;
import net.minecraft.class_1702;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class TrimGuestRoom {

   /**
    * Maps a guest's UUID to a host's UUID, with at most one pending choice per guest. It is a
    * concurrent map because the network receiver and the server events both touch it.
    */
   private static final Map<UUID, UUID> CHOICES = new ConcurrentHashMap<>();

   /**
    * Looked up in the registry on every call, so the attribute may be absent.
    */
   private static final class_2960 GRANULAR_MAX_HUNGER =
         class_2960.method_60655("granular_hunger", "max_hunger");

   private TrimGuestRoom() {}

   public static void register() {
      PayloadTypeRegistry.playS2C().register(GuestRoomPayloads.Hosts.TYPE, GuestRoomPayloads.Hosts.CODEC);
      PayloadTypeRegistry.playC2S().register(GuestRoomPayloads.Choose.TYPE, GuestRoomPayloads.Choose.CODEC);

      ServerPlayNetworking.registerGlobalReceiver(GuestRoomPayloads.Choose.TYPE, (payload, context) -> {
         class_3222 player = context.player();
         // The choice is stored only when method_29504 holds for the sender. Otherwise the payload
         // is ignored.
         if (player.method_29504()) {
            CHOICES.put(player.method_5667(), payload.host());
         }
      });
      ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
            CHOICES.remove(handler.method_32311().method_5667()));

      ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
         // The choice is removed before the checks, so it is used up even when this respawn is
         // alive or the host turns out to be invalid.
         UUID hostId = CHOICES.remove(newPlayer.method_5667());
         if (alive || hostId == null) {
            return;
         }
         class_3222 host = newPlayer.field_13995.method_3760().method_14602(hostId);
         // The host is checked again because its state may have changed since the list was sent. A
         // failed check tells the guest and leaves the normal respawn in place.
         if (!canHost(host, newPlayer)) {
            newPlayer.method_43496(class_2561.method_43471("message.better-than-ocelots.open_house_gone"));
            return;
         }
         // Puts the guest at the host's level, position and rotation, then tells the host who
         // arrived.
         newPlayer.method_14251(host.method_51469(), host.method_23317(), host.method_23318(),
               host.method_23321(), host.method_36454(), host.method_36455());
         newPlayer.method_38785();
         host.method_43496(class_2561.method_43469("message.better-than-ocelots.open_house_arrived",
               newPlayer.method_5476()));
      });

      BetterThanWolvesTilling.LOGGER.info("[{}] Guest Room trim active (heal on waking; Open House respawns).",
            "better-than-ocelots");
   }

   private static boolean canHost(class_3222 host, class_3222 guest) {
      // The host must be online (so the lookup is not null), not the guest, alive, not a
      // spectator, and wearing a full HOST set.
      return host != null && host != guest && host.method_5805() && !host.method_7325()
            && ArmourTrims.fullSet(host, ArmourTrims.HOST);
   }

   public static void onRested(class_3222 player) {
      int pieces = ArmourTrims.piecesWorn(player, ArmourTrims.HOST);
      if (pieces <= 0) {
         return;
      }
      // Heals by maximum health times the HOST bonus.
      player.method_6025(player.method_6063() * ArmourTrims.bonus(player, ArmourTrims.HOST));

      int max = maxFood(player);
      class_1702 food = player.method_7344();
      // Food added is pieces * max / 20 in integer math, but at least 1, and the total is capped
      // at max. Two pieces with max 20 add 2; one piece with max 6 gives 0, which is raised to 1.
      int add = Math.max(1, pieces * max / 20);
      food.method_7580(Math.min(max, food.method_7586() + add));
   }

   public static void sendHostList(class_3222 dying) {
      // Clears a choice left over from an earlier death, so only a reply to this list can be used.
      CHOICES.remove(dying.method_5667());
      List<UUID> ids = new ArrayList<>();
      List<String> names = new ArrayList<>();
      for (class_3222 other : dying.field_13995.method_3760().method_14571()) {
         if (canHost(other, dying)) {
            ids.add(other.method_5667());
            names.add(other.method_7334().getName());
         }
      }
      // Clients that did not register the Hosts payload get nothing, and so never send a choice.
      if (ServerPlayNetworking.canSend(dying, GuestRoomPayloads.Hosts.TYPE)) {
         ServerPlayNetworking.send(dying, new GuestRoomPayloads.Hosts(ids, names));
      }
   }

   // Uses the granular_hunger max-hunger attribute when present, otherwise vanilla's 20.
   private static int maxFood(class_3222 player) {
      // The attribute counts only if it is registered and the player has an instance of it. Its
      // value is rounded and kept at 1 or more, so 0.3 becomes 1.
      Optional<class_6880.class_6883<class_1320>> granular =
            class_7923.field_41190.method_55841(GRANULAR_MAX_HUNGER);
      if (granular.isPresent() && player.method_6127().method_45331(granular.get())) {
         return Math.max(1, (int) Math.round(player.method_45325(granular.get())));
      }
      return 20;
   }
}
