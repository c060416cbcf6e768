// Stand-in for Fabric API's attachment storage (impl).
package net.fabricmc.fabric.impl.attachment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import com.mojang.serialization.Codec;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_9129;
import net.minecraft.class_2540;

public final class AttachmentStore {
    private static final Map<AttachmentTarget, Map<AttachmentType<?>, Object>> DATA = new WeakHashMap<>();

    public static final String NBT_KEY = "fabric:attachments";

    private AttachmentStore() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <A> A get(AttachmentTarget target, AttachmentType<A> type) {
        Map<AttachmentType<?>, Object> map = DATA.get(target);
        return map == null ? null : (A) map.get(type);
    }

    public static <A> A set(AttachmentTarget target, AttachmentType<A> type, A value) {
        A old = store(target, type, value);
        if (type.packetCodec() != null) sync(target, type, value);
        return old;
    }

    @SuppressWarnings("unchecked")
    private static synchronized <A> A store(AttachmentTarget target, AttachmentType<A> type, A value) {
        if (value == null) {
            Map<AttachmentType<?>, Object> map = DATA.get(target);
            if (map == null) return null;
            A old = (A) map.remove(type);
            if (map.isEmpty()) DATA.remove(target);
            return old;
        }
        return (A) DATA.computeIfAbsent(target, t -> new LinkedHashMap<>()).put(type, value);
    }

    // Sync: a synced value set on a server entity goes, through the type's packet codec, to the client when the predicate lets
    // the client's player see it, and is set on the client's copy of that entity.
    private static <A> void sync(AttachmentTarget target, AttachmentType<A> type, A value) {
        class_310 client = class_310.method_1551();
        if (!(target instanceof class_1297 entity) || entity.method_37908() == null || entity.method_37908().method_8608() || entity.method_5682() == null
                || client == null || client.field_1687 == null || client.field_1724 == null) return;
        class_3222 player = entity.method_5682().method_3760().method_14602(client.field_1724.method_5667());
        if (player == null || !type.syncPredicate().test(target, player)) return;
        A received = null;
        if (value != null) {
            class_9129 buf = new class_9129(new class_2540(), client.field_1687.method_30349());
            type.packetCodec().encode(buf, value);
            received = type.packetCodec().decode(buf);
        }
        for (class_1297 copy : client.field_1687.entities) if (copy.method_5667().equals(entity.method_5667())) store(copy, type, received);
    }

    public static synchronized Map<AttachmentType<?>, Object> all(AttachmentTarget target) {
        Map<AttachmentType<?>, Object> map = DATA.get(target);
        return map == null ? Map.of() : Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized void transfer(AttachmentTarget from, AttachmentTarget to, boolean isDeath) {
        for (Map.Entry<AttachmentType<?>, Object> e : all(from).entrySet()) {
            if (!isDeath || e.getKey().copyOnDeath()) set(to, (AttachmentType) e.getKey(), e.getValue());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void writeNbt(AttachmentTarget target, class_2487 nbt) {
        class_2487 out = new class_2487();
        for (Map.Entry<AttachmentType<?>, Object> e : all(target).entrySet()) {
            Codec codec = e.getKey().persistenceCodec();
            if (codec == null) continue;
            codec.encodeStart(class_2509.field_11560, e.getValue()).result()
                    .ifPresent(t -> out.method_10566(e.getKey().identifier().toString(), (class_2520) t));
        }
        if (!out.method_10541().isEmpty()) nbt.method_10566(NBT_KEY, out);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void readNbt(AttachmentTarget target, class_2487 nbt) {
        if (!nbt.method_10545(NBT_KEY)) return;
        class_2487 in = nbt.method_10562(NBT_KEY);
        for (String key : in.method_10541()) {
            AttachmentType type = AttachmentRegistry.get(class_2960.method_60654(key));
            if (type == null || type.persistenceCodec() == null) continue;
            type.persistenceCodec().parse(class_2509.field_11560, in.method_10580(key)).result()
                    .ifPresent(value -> set(target, type, value));
        }
    }
}
