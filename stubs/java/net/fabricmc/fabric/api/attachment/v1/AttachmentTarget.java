// Stand-in for Fabric API's AttachmentTarget.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;
import net.fabricmc.fabric.impl.attachment.AttachmentStore;

public interface AttachmentTarget {
    default <A> A getAttached(AttachmentType<A> type) {
        return AttachmentStore.get(this, type);
    }

    default <A> A getAttachedOrCreate(AttachmentType<A> type) {
        A value = getAttached(type);
        if (value == null) {
            Supplier<A> initializer = type.initializer();
            if (initializer == null) throw new IllegalArgumentException("Attachment type " + type.identifier() + " has no initializer");
            value = initializer.get();
            setAttached(type, value);
        }
        return value;
    }

    default <A> A getAttachedOrElse(AttachmentType<A> type, A defaultValue) {
        A value = getAttached(type);
        return value != null ? value : defaultValue;
    }

    default <A> A setAttached(AttachmentType<A> type, A value) {
        return AttachmentStore.set(this, type, value);
    }

    default boolean hasAttached(AttachmentType<?> type) {
        return getAttached(type) != null;
    }

    default <A> A removeAttached(AttachmentType<A> type) {
        return setAttached(type, null);
    }
}
