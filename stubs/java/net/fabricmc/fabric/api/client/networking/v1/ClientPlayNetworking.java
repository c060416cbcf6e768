// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.impl.networking.LocalNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return LocalNetworking.CLIENT_RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    public static boolean canSend(class_8710.class_9154<?> type) {
        return LocalNetworking.SERVER_RECEIVERS.containsKey(type.comp_2242());
    }

    public static void send(class_8710 payload) {
        LocalNetworking.toServer(payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
