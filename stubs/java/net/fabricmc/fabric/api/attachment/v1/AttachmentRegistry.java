// Stand-in for Fabric API's AttachmentRegistry.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class AttachmentRegistry {
    private static final Map<class_2960, AttachmentType<?>> TYPES = new ConcurrentHashMap<>();

    private AttachmentRegistry() {
    }

    public static <A> AttachmentType<A> create(class_2960 id) {
        return AttachmentRegistry.<A>builder().buildAndRegister(id);
    }

    public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> consumer) {
        Builder<A> builder = builder();
        consumer.accept(builder);
        return builder.buildAndRegister(id);
    }

    public static <A> Builder<A> builder() {
        return new Builder<>();
    }

    public static AttachmentType<?> get(class_2960 id) {
        return TYPES.get(id);
    }

    public static java.util.Collection<AttachmentType<?>> all() {
        return TYPES.values();
    }

    public static final class Builder<A> {
        private Supplier<A> initializer;
        private Codec<A> persistenceCodec;
        private boolean copyOnDeath;
        private AttachmentSyncPredicate syncPredicate;

        private Builder() {
        }

        public Builder<A> persistent(Codec<A> codec) {
            this.persistenceCodec = Objects.requireNonNull(codec, "codec");
            return this;
        }

        public Builder<A> copyOnDeath() {
            this.copyOnDeath = true;
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = Objects.requireNonNull(initializer, "initializer");
            return this;
        }

        public Builder<A> syncWith(class_9139<? super class_9129, A> packetCodec, AttachmentSyncPredicate syncPredicate) {
            this.syncPredicate = Objects.requireNonNull(syncPredicate, "syncPredicate");
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) {
            Objects.requireNonNull(id, "id");
            AttachmentType<A> type = new AttachmentType<>(id, initializer, persistenceCodec, copyOnDeath, syncPredicate);
            if (TYPES.putIfAbsent(id, type) != null) throw new IllegalArgumentException("Attachment type " + id + " is already registered");
            return type;
        }
    }
}
