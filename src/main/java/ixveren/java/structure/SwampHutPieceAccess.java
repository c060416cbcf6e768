package ixveren.java.structure;

import net.minecraft.class_2338;

/**
 * Exposes a swamp hut structure piece's local-to-world transform.
 */
public interface SwampHutPieceAccess {
    /**
     * Takes piece-local coordinates and returns the world position. Callers also pass y - 1 to
     * reach the block underneath.
     */
    class_2338 btwo$localToWorld(int localX, int localY, int localZ);
}
