package ixveren.java.client.trim;

import ixveren.java.trim.GuestRoomPayloads;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;

/**
 * Death-screen guest buttons: one "open house" button per host the server offered (at most
 * three, none in hardcore). They start disabled and are enabled twenty screen ticks later;
 * pressing one sends the choice and then requests a respawn.
 */
@Environment(EnvType.CLIENT)
public final class GuestRoomDeathScreen {

    private static final int MAX_BUTTONS = 3;
    /** Screen ticks before the buttons are enabled. */
    private static final int ENABLE_AFTER_TICKS = 20;

    /**
     * The list starts empty, so there are no buttons until the server sends one. Each packet
     * replaces the list whole, and it is never cleared.
     */
    private static GuestRoomPayloads.Hosts hosts =
        new GuestRoomPayloads.Hosts(java.util.List.of(), java.util.List.of());

    private GuestRoomDeathScreen() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(GuestRoomPayloads.Hosts.TYPE, (payload, ctx) -> {
            // The list outlives the death screen. A later death screen reuses it until a new list
            // arrives.
            hosts = payload;
            // Death screen already open? Rebuild it with the new list.
            net.minecraft.class_310 mc = ctx.client();
            if (mc.field_1755 instanceof net.minecraft.class_418 deathScreen) {
                // Re-running init rebuilds the widgets. That fires AFTER_INIT again, which adds
                // buttons from the new list.
                deathScreen.method_25410(mc, deathScreen.field_22789, deathScreen.field_22790);
            }
        });

        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
            // Every init of a death screen, resizes included, adds a fresh set of buttons with a
            // fresh enable timer.
            if (screen instanceof net.minecraft.class_418) {
                addButtons(client, screen, width, height);
            }
        });
    }

    private static void addButtons(net.minecraft.class_310 client, net.minecraft.class_437 screen,
                                   int width, int height) {
        // One stable view of the host list for this whole pass.
        GuestRoomPayloads.Hosts current = hosts;
        // No buttons are added without hosts, without a level, or in hardcore.
        if (current.ids().isEmpty() || client.field_1687 == null
                || client.field_1687.method_28104().method_152()) {
            return;
        }

        // One button per host, in rows 24 pixels apart.
        List<net.minecraft.class_4185> added = new ArrayList<>();
        // The count is capped by the shorter of the two lists, so mismatched ids and names never
        // index past either, and then capped at three.
        int count = Math.min(MAX_BUTTONS, Math.min(current.ids().size(), current.names().size()));
        for (int i = 0; i < count; i++) {
            UUID host = current.ids().get(i);
            // Rows start at height/4 + 120. For height 240 the buttons sit at y 180, 204 and 228,
            // each 200 by 20.
            net.minecraft.class_4185 button = net.minecraft.class_4185.method_46430(
                    net.minecraft.class_2561.method_43469("deathScreen.better-than-ocelots.open_house",
                        current.names().get(i)), pressed -> choose(client, host, added))
                .method_46434(width / 2 - 100, height / 4 + 120 + i * 24, 200, 20).method_46431();

            // Buttons start disabled, and only the tick hook below enables them.
            button.field_22763 = false;
            added.add(button);
            Screens.getButtons(screen).add(button);
        }

        // Enable them once the screen has been open for ENABLE_AFTER_TICKS ticks.
        int[] age = {0};
        // The counter belongs to this screen instance. The == check fires only once, so later
        // ticks never re-enable buttons that choose() disabled.
        ScreenEvents.afterTick(screen).register(s -> {
            if (++age[0] == ENABLE_AFTER_TICKS) {
                for (net.minecraft.class_4185 button : added) {
                    button.field_22763 = true;
                }
            }
        });
    }

    /**
     * The list is shared by the whole pass, so one press disables every host button.
     */
    private static void choose(net.minecraft.class_310 client, UUID host, List<net.minecraft.class_4185> buttons) {
        // Without a player nothing is sent, and the buttons stay as they are.
        if (client.field_1724 == null) {
            return;
        }
        // Disable all buttons so the choice is sent only once.
        for (net.minecraft.class_4185 button : buttons) {
            button.field_22763 = false;
        }
        // The choice is sent before the respawn request, so it precedes that request on the
        // connection.
        ClientPlayNetworking.send(new GuestRoomPayloads.Choose(host));
        // Then the normal respawn request.
        client.field_1724.method_7331();
    }
}
