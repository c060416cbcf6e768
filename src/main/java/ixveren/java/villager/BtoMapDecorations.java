package ixveren.java.villager;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9428;

/**
 * Registers the custom structure-map decorations ({@code desert_pyramid},
 * {@code ancient_city}, {@code stronghold}).
 *
 * <p>Jungle temple and swamp hut maps use vanilla's own decorations, so they
 * are not registered here.
 */
public final class BtoMapDecorations
{
    private BtoMapDecorations() {}

    // RGB colours of the map markers
    private static final int DESERT_PYRAMID_COLOR  = 0xB99F5E;
    private static final int ANCIENT_CITY_COLOR    = 0x2F2F35;
    private static final int STRONGHOLD_COLOR      = 0x7A7A7A;

    /**
     * These fields stay null until register() has run.
     */
    public static class_6880<class_9428> DESERT_PYRAMID;
    public static class_6880<class_9428> ANCIENT_CITY;
    public static class_6880<class_9428> STRONGHOLD;

    public static void register()
    {
        // Must run before anything reads these holders, which are the registered entries returned
        // by create.
        DESERT_PYRAMID = create("desert_pyramid", DESERT_PYRAMID_COLOR);
        ANCIENT_CITY   = create("ancient_city",   ANCIENT_CITY_COLOR);
        STRONGHOLD     = create("stronghold",     STRONGHOLD_COLOR);

        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Map decorations registered: {}, {} and {} (jungle temple and swamp hut use vanilla's own).",
            "better-than-ocelots",
            DESERT_PYRAMID.method_55840(), ANCIENT_CITY.method_55840(), STRONGHOLD.method_55840());
    }

    private static class_6880<class_9428> create(String name, int mapColor)
    {
        // The id is created by BetterThanWolvesTilling.id, so all three share that namespace.
        class_2960 id = BetterThanWolvesTilling.id(name);
        class_9428 decoration =
            new class_9428(id, true, mapColor, false, true);
        // Registers into field_50078 and returns the holder rather than the bare decoration.
        return class_2378.method_47985(class_7923.field_50078, id, decoration);
    }
}
