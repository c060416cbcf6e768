// Stand-in for Minecraft's village.VillagerType.
package net.minecraft;

public class class_3854 {  // VillagerType
    public final String id;

    public class_3854(String id) { this.id = id; }
    public String toString() { return id; }
}
