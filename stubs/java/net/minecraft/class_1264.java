// Stand-in for Minecraft's util.ItemScatterer.
package net.minecraft;

public class class_1264 {  // ItemScatterer
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {  // spawn
        while (!stack.method_7960()) {
            class_1799 part = stack.method_7971(Math.min(stack.method_7947(), 64));
            world.method_8649(new class_1542(world, x, y, z, part));
        }
    }
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {  // spawn
        for (int i = 0; i < inventory.method_5439(); i++) method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), inventory.method_5438(i));
    }
}
