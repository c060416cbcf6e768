// Stand-in for Minecraft's client.option.Perspective.
package net.minecraft;

public enum class_5498 {  // Perspective
    field_26664, field_26665, field_26666;

    public boolean method_31034() { return this == field_26664; }  // isFirstPerson
}
