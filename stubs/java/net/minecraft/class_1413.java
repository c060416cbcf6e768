// Stand-in for Minecraft's entity.mob.MobVisibilityCache.
package net.minecraft;

public class class_1413 {  // MobVisibilityCache
    public final class_1308 owner;

    public class_1413(class_1308 owner) { this.owner = owner; }
    public boolean method_6369(class_1297 arg0) { return owner.method_6057(arg0); }  // canSee
}
