// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>();

    private final Map<class_2960, class_8710.class_9155<B, ?>> types = new ConcurrentHashMap<>();

    private PayloadTypeRegistry() {
    }

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        class_8710.class_9155<B, T> type = new class_8710.class_9155<>(id, (class_9139<B, T>) codec);
        if (types.putIfAbsent(id.comp_2242(), type) != null) throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered");
        return type;
    }

    public class_8710.class_9155<B, ?> get(class_2960 id) {
        return types.get(id);
    }
}
