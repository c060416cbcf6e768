// Stand-in for Minecraft's entity.EntityData.
package net.minecraft;

public interface class_1315 {  // EntityData
}
