// Stand-in for Minecraft's client.network.ClientPlayerInteractionManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {  // ClientPlayerInteractionManager
    public final List<int[]> buttonClicks = new ArrayList<>();

    public void method_2900(int syncId, int buttonId) { buttonClicks.add(new int[]{syncId, buttonId}); }  // clickButton
}
