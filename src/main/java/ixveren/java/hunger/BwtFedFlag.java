package ixveren.java.hunger;

import com.bwt.entities.WolfIsFedAccess;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1493;

/**
 * Optional bridge to BTW's wolf "is fed" flag, exposed through
 * {@code com.bwt.entities.WolfIsFedAccess} when bwt is loaded.
 */
public final class BwtFedFlag {

    /**
     * Null until the first check; after that the loaded state is cached.
     */
    private static Boolean available;

    private BwtFedFlag() {}

    private static boolean isAvailable() {
        if (available == null) {
            available = FabricLoader.getInstance().isModLoaded("bwt");
        }
        return available;
    }

    /** Call bwt's {@code bwt$setIsFed(boolean)} via reflection. No-op when
     * bwt is absent or the method can't be invoked. */
    public static void setFed(class_1493 wolf, boolean fed) {
        if (!isAvailable()) return;
        try {
            // Looked up by name, so this class compiles without bwt's setter. Any lookup or call
            // failure is swallowed.
            wolf.getClass().getMethod("bwt$setIsFed", boolean.class).invoke(wolf, fed);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // method missing or signature changed; just skip
        }
    }

    /** Read bwt's fed flag through {@code WolfIsFedAccess}.
     * Returns {@code false} when bwt isn't loaded or the wolf doesn't
     * implement the accessor. */
    public static boolean isFed(class_1493 wolf) {
        if (!isAvailable()) return false;
        // False unless bwt is loaded and the wolf implements the accessor.
        return wolf instanceof WolfIsFedAccess access
                && access.bwt$isFed();
    }
}
