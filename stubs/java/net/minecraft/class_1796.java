// Stand-in for Minecraft's entity.player.ItemCooldownManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {  // ItemCooldownManager
    public final Map<class_1792, Integer> entries = new HashMap<>();  // the tick each item's cooldown ends
    public int tick;

    public void method_7906(class_1792 arg0, int arg1) { entries.put(arg0, tick + arg1); }  // set
    public boolean isCoolingDown(class_1792 item) { return entries.getOrDefault(item, tick) > tick; }
    public void update() { tick++; entries.values().removeIf(end -> end <= tick); }
}
