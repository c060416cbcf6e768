// Stand-in for Minecraft's entity.SpawnLocationTypes.
package net.minecraft;

public interface class_9169 {  // SpawnLocationTypes
    class_9168 field_48742 = new class_9168() { };  // UNRESTRICTED
    class_9168 ON_GROUND = new class_9168() { };
}
