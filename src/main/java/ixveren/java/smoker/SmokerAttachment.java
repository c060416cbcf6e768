package ixveren.java.smoker;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * The Smoker's cook slot, stored as a data attachment on its block entity
 * rather than as a mixin-added field.
 */
public final class SmokerAttachment {

    /**
     * Holds only static members and is never instantiated.
     */
    private SmokerAttachment() {
    }

    /**
     * Built in the static initializer, so the type exists once anything touches this class. The
     * initializer supplies the empty stack, so a block entity with no food reads as empty rather
     * than null.
     */
    public static final AttachmentType<class_1799> COOK = AttachmentRegistry.create(
            class_2960.method_60655("better-than-ocelots", "smoker_cook"),
            builder -> builder
                    // Persistent so the food survives a restart mid-cook.
                    .persistent(class_1799.field_49266)
                    // Synced so the client can see the food in the Smoker.
                    .syncWith(class_1799.field_49268, AttachmentSyncPredicate.all())
                    .initializer(() -> class_1799.field_8037));

    /** Forces class-init, which is what actually registers the attachment. */
    public static void register() {
        // The log call is what makes calling this method load the class and run the static
        // initializer.
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Smoker cook slot registered as a data attachment, synced to clients "
                        + "(v394) - the v387 mixin that held it needed two remapped "
                        + "injectors on a mod class and failed silently, and until v394 the "
                        + "slot never left the server so the food was invisible.", "better-than-ocelots");
    }
}
