// Stand-in for Minecraft's world.Difficulty.
package net.minecraft;

public enum class_1267 implements class_3542 {  // Difficulty
    field_5801("peaceful"), field_5805("easy"), field_5802("normal"), field_5807("hard");

    public final java.lang.String name;

    class_1267(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String method_15434() { return name; }
}
