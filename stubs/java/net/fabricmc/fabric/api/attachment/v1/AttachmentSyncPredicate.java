// Stand-in for Fabric API's AttachmentSyncPredicate.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.BiPredicate;
import net.minecraft.class_3222;

@FunctionalInterface
public interface AttachmentSyncPredicate extends BiPredicate<AttachmentTarget, class_3222> {
    static AttachmentSyncPredicate all() {
        return (target, player) -> true;
    }

    static AttachmentSyncPredicate targetOnly() {
        return (target, player) -> target == player;
    }
}
