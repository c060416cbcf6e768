/*
 * Carries one boolean from client to server under the better-than-ocelots namespace, and CODEC
 * writes and reads only that boolean.
 */
package ixveren.java.scute;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Client-to-server: whether the local player is currently pressing any movement key.
 */
public record ArmadilloInputPayload(boolean moving) implements class_8710 {
    public static final class_8710.class_9154<ArmadilloInputPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("better-than-ocelots", "armadillo_move_input"));

    public static final class_9139<class_9129, ArmadilloInputPayload> CODEC =
            class_9139.method_56437((buf, payload) -> buf.method_52964(payload.moving()),
                    buf -> new ArmadilloInputPayload(buf.readBoolean()));

    /**
     * Returns the shared TYPE, the key under which ArmadilloRollUp registers this codec and its
     * receiver.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
