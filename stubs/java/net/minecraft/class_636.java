// Stand-in for Minecraft's client.network.ClientPlayerInteractionManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {  // ClientPlayerInteractionManager
    public final List<int[]> buttonClicks = new ArrayList<>();

    public void method_2900(int syncId, int buttonId) { buttonClicks.add(new int[]{syncId, buttonId}); }  // clickButton
    // attackEntity: the attack packet reaches the player's handler on the server in the same JVM, and the client's player attacks too.
    public void method_2918(class_1657 arg0, class_1297 arg1) {
        class_3222 player = class_310.method_1551().method_1576().method_3760().method_14602(arg0.method_5667());
        class_1297 target = player == null ? null : player.method_37908().method_8469(arg1.method_5628());
        if (target != null) player.field_13987.attackEntity(target);
        arg0.method_7324(arg1);
    }
}
