// Stand-in for Fabric API's networking (impl): payloads reach the other side's receiver in the same JVM.
package net.fabricmc.fabric.impl.networking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class LocalNetworking {
    public static final Map<class_2960, ServerPlayNetworking.PlayPayloadHandler<?>> SERVER_RECEIVERS = new ConcurrentHashMap<>();
    public static final Map<class_2960, ClientPlayNetworking.PlayPayloadHandler<?>> CLIENT_RECEIVERS = new ConcurrentHashMap<>();

    private LocalNetworking() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void toClient(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        if (PayloadTypeRegistry.playS2C().get(id) == null) throw new IllegalArgumentException("Payload type " + id + " is not registered for play S2C");
        ClientPlayNetworking.PlayPayloadHandler handler = CLIENT_RECEIVERS.get(id);
        if (handler == null) return;
        class_310 client = class_310.method_1551();
        handler.receive(payload, () -> client);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void toServer(class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        if (PayloadTypeRegistry.playC2S().get(id) == null) throw new IllegalArgumentException("Payload type " + id + " is not registered for play C2S");
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) throw new IllegalStateException("Cannot send packets when not in game!");
        ServerPlayNetworking.PlayPayloadHandler handler = SERVER_RECEIVERS.get(id);
        if (handler == null) return;
        net.minecraft.server.MinecraftServer server = client.method_1576();
        class_3222 player = server == null ? null : server.method_3760().method_14602(client.field_1724.method_5667());
        handler.receive(payload, () -> player);
    }
}
