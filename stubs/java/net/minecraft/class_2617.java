// Stand-in for Minecraft's network.packet.s2c.play.StatisticsS2CPacket.
package net.minecraft;

public class class_2617 implements class_2596<class_634> {  // StatisticsS2CPacket
    public final it.unimi.dsi.fastutil.objects.Object2IntMap<class_3445<?>> stats;

    public class_2617(it.unimi.dsi.fastutil.objects.Object2IntMap<class_3445<?>> stats) { this.stats = stats; }
    public void apply(class_634 listener) { listener.onStatistics(this); }
}
