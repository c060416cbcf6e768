// Stand-in for Minecraft's world.HeightLimitView.
package net.minecraft;

public interface class_5539 {  // HeightLimitView
    default int method_31607() { return -64; }  // getBottomY
    default int method_31605() { return 384; }  // getHeight
    default int method_31600() { return method_31607() + method_31605(); }  // getTopY
    default boolean method_31601(int arg0) { return arg0 < method_31607() || arg0 >= method_31600(); }  // isOutOfHeightLimit
    default boolean method_31606(class_2338 arg0) { return method_31601(arg0.method_10264()); }  // isOutOfHeightLimit
    default int method_31603(int arg0) { return arg0 - (method_31607() >> 4); }  // sectionCoordToIndex
    default int method_31604(int arg0) { return arg0 + (method_31607() >> 4); }  // sectionIndexToCoord
}
