// Stand-in for Minecraft's entity.mob.Monster.
package net.minecraft;

public interface class_1569 {  // Monster

}
