package ixveren.java.client.scute;

import ixveren.java.scute.ArmadilloInputPayload;
import ixveren.java.scute.ScuteContent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_744;

/**
 * Tells the server whether the player is pressing movement or jump input while wearing the
 * full armadillo set. Anything else counts as not moving, and a packet is only sent when the
 * value changes (not every tick).
 */
@Environment(EnvType.CLIENT)
public final class ArmadilloInputSender {

    /**
     * The last value sent. It starts false, so nothing is sent until the player first moves while
     * wearing the full set.
     */
    private static boolean lastSent;

    private ArmadilloInputSender() {
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null || client.method_1562() == null
                || !ClientPlayNetworking.canSend(ArmadilloInputPayload.TYPE)) {
                // This resets while disconnected or unable to send, so after joining again the
                // first true is sent again rather than assumed.
                lastSent = false;
                return;
            }

            boolean moving = false;
            if (ScuteContent.hasFullArmadilloSet(client.field_1724)) {
                class_744 input = client.field_1724.field_3913;
                moving = input.field_3905 != 0.0F || input.field_3907 != 0.0F || input.field_3904;
            }

            // A packet goes out only on a change. Taking the set off while moving sends a single
            // false.
            if (moving != lastSent) {
                lastSent = moving;
                ClientPlayNetworking.send(new ArmadilloInputPayload(moving));
            }
        });
    }
}
