// Stand-in for Minecraft's world.CollisionView.
package net.minecraft;

public interface class_1941 extends class_1922 {  // CollisionView
    default boolean method_8587(class_1297 arg0, class_238 arg1) { return true; }  // isSpaceEmpty
    default boolean method_18026(class_238 arg0) { return method_8587(null, arg0); }  // isSpaceEmpty
    default boolean method_8606(class_1297 arg0) { return true; }  // doesNotIntersectEntities
}
