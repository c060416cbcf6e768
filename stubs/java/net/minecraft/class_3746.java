// Stand-in for Minecraft's world.TestableWorld.
package net.minecraft;

public interface class_3746 {  // TestableWorld
    class_2338 method_8598(class_2902.class_2903 arg0, class_2338 arg1);  // getTopPosition
}
