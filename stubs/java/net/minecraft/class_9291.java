// Stand-in for Minecraft's component.type.LodestoneTrackerComponent.
package net.minecraft;

public record class_9291(java.util.Optional<class_4208> comp_2402, boolean comp_2403) {  // LodestoneTrackerComponent
    // forWorld: a tracked target in this world that is no longer a lodestone is dropped.
    public class_9291 method_58115(class_3218 arg0) {
        if (!comp_2403 || comp_2402.isEmpty() || comp_2402.get().comp_2207() != arg0.method_27983()) return this;
        class_2338 pos = comp_2402.get().comp_2208();
        return arg0.method_24794(pos) && arg0.method_8320(pos).method_27852(class_2246.LODESTONE) ? this : new class_9291(java.util.Optional.empty(), true);
    }
}
