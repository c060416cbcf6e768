// Stand-in for Minecraft's structure.StructurePieceType.
package net.minecraft;

public interface class_3773 {  // StructurePieceType
    interface class_6615 extends class_3773 {  // StructurePieceType$Simple
    }

    interface class_6616 extends class_3773 {  // StructurePieceType$ManagerAware
    }
}
