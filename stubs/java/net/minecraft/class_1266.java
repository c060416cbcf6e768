// Stand-in for Minecraft's world.LocalDifficulty.
package net.minecraft;

public class class_1266 {  // LocalDifficulty
    public final class_1267 globalDifficulty;

    public class_1266(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
        this.globalDifficulty = difficulty;
    }
}
