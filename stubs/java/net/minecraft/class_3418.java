// Stand-in for Minecraft's structure.ShiftableStructurePiece.
package net.minecraft;

public abstract class class_3418 extends class_3443 {  // ShiftableStructurePiece
    protected class_3418(class_3773 type, int x, int y, int z, int width, int height, int depth, class_2350 orientation) {
        super(type, 0, new class_3341(x, y, z, x + width - 1, y + height - 1, z + depth - 1));
        this.facing = orientation;
    }

    protected class_3418(class_3773 type, class_2487 nbt) {
        super(type, nbt);
    }
}
