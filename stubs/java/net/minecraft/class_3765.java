// Stand-in for Minecraft's village.raid.Raid: its waves of raiders, each added raider spawned at the raid.
package net.minecraft;

public class class_3765 {  // Raid
    public final int id;
    public final class_3218 world;
    public final class_2338 center;
    public boolean active = true;
    public final java.util.Map<Integer, java.util.Set<class_3763>> waveToRaiders = new java.util.HashMap<>();

    public class_3765(int id, class_3218 world, class_2338 pos) {
        this.id = id;
        this.world = world;
        this.center = pos;
    }

    public boolean method_16504() { return active; }  // isActive

    // addRaider: joins the wave; a new raider is placed above the spot, initialized for the event and spawned.
    public void method_16516(int arg0, class_3763 arg1, class_2338 arg2, boolean arg3) {
        if (!waveToRaiders.computeIfAbsent(arg0, w -> new java.util.HashSet<>()).add(arg1)) return;
        arg1.raid = this;
        arg1.wave = arg0;
        if (!arg3 && arg2 != null) {
            arg1.method_5814(arg2.method_10263() + 0.5, arg2.method_10264() + 1.0, arg2.method_10260() + 0.5);
            arg1.method_5943(world, world.method_8404(arg2), class_3730.field_16467, null);
            world.method_30771(arg1);
        }
    }
}
