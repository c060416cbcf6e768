// Stand-in for Fabric API's attachment storage (impl).
package net.fabricmc.fabric.impl.attachment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import com.mojang.serialization.Codec;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1297;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2960;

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

    @SuppressWarnings("unchecked")
    public static synchronized <A> A set(AttachmentTarget target, AttachmentType<A> type, A value) {
        if (type.syncPredicate() != null && target instanceof class_1297 entity && entity.method_37908() instanceof class_3218 world) {
            for (class_3222 player : world.method_18456()) {
                if (player == entity || world.chunkManager.tracked.getOrDefault(player, Set.of()).contains(entity)) sync(entity, type, value, player);
            }
        }
        if (type.syncPredicate() != null && target instanceof class_2586 be && be.method_10997() instanceof class_3218 world) {
            long chunk = new class_1923(be.method_11016()).method_8324();
            for (class_3222 player : world.method_18456()) {
                if (world.chunkManager.watched.getOrDefault(player, Set.of()).contains(chunk)) sync(be, type, value, player);
            }
        }
        if (value == null) {
            Map<AttachmentType<?>, Object> map = DATA.get(target);
            if (map == null) return null;
            A old = (A) map.remove(type);
            if (map.isEmpty()) DATA.remove(target);
            return old;
        }
        return (A) DATA.computeIfAbsent(target, t -> new LinkedHashMap<>()).put(type, value);
    }

    public static synchronized Map<AttachmentType<?>, Object> all(AttachmentTarget target) {
        Map<AttachmentType<?>, Object> map = DATA.get(target);
        return map == null ? Map.of() : Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    // The server's sync: a synced attachment's value goes to each player its predicate allows, onto the entity of that id
    // or the block entity at that position in the client's world.
    private static <A> void sync(AttachmentTarget server, AttachmentType<A> type, A value, class_3222 player) {
        if (!type.syncPredicate().test(server, player)) return;
        int id = server instanceof class_1297 entity ? entity.method_5628() : 0;
        class_2338 pos = server instanceof class_2586 be ? be.method_11016() : null;
        player.field_13987.method_14364(new class_2596<class_634>() {
            public void apply(class_634 listener) {
                class_638 world = class_310.method_1551().field_1687;
                AttachmentTarget target = pos != null ? world.method_8321(pos) : world.method_8469(id);
                if (target != null) set(target, type, value);
            }
        });
    }

    // When a player starts tracking an entity, or the chunk of a block entity, it is sent the target's synced attachments.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized void syncAll(AttachmentTarget target, class_3222 player) {
        for (Map.Entry<AttachmentType<?>, Object> e : all(target).entrySet()) {
            if (e.getKey().syncPredicate() != null) sync(target, (AttachmentType) e.getKey(), e.getValue(), player);
        }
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
