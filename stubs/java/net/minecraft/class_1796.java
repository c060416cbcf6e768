// Stand-in for Minecraft's entity.player.ItemCooldownManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {  // ItemCooldownManager
    public final Map<class_1792, Integer> entries = new HashMap<>();

    public void method_7906(class_1792 arg0, int arg1) { entries.put(arg0, arg1); }  // set
}
