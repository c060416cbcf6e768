// Stand-in for Minecraft's component.type.LodestoneTrackerComponent.
package net.minecraft;

public record class_9291(java.util.Optional<class_4208> comp_2402, boolean comp_2403) {  // LodestoneTrackerComponent
    public class_9291 method_58115(class_3218 arg0) { return this; }  // forWorld
}
