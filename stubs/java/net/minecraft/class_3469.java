// Stand-in for Minecraft's stat.StatHandler.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

public class class_3469 {  // StatHandler
    protected final Object2IntMap<class_3445<?>> statMap = new Object2IntOpenHashMap<>();

    public void method_15022(class_1657 player, class_3445<?> stat, int value) { method_15023(player, stat, (int) Math.min((long) method_15025(stat) + value, Integer.MAX_VALUE)); }  // increaseStat
    public void method_15023(class_1657 player, class_3445<?> stat, int value) { statMap.put(stat, value); }  // setStat
    public int method_15025(class_3445<?> stat) { return statMap.getInt(stat); }  // getStat
}
