// Stand-in for Minecraft's world.LunarWorldView.
package net.minecraft;

public interface class_5424 extends class_4538 {  // LunarWorldView
    default long method_30271() { return 0L; }  // getLunarTime
    default int method_30273() { return (int) (Math.floorDiv(method_30271(), 24000L) % 8L + 8L) % 8; }  // getMoonPhase
    default float method_30274(float arg0) {  // getSkyAngle
        double d = (method_30271() / 24000.0 - 0.25) % 1.0;
        if (d < 0.0) d += 1.0;
        return (float) (d * 2.0 + 0.5 - Math.cos(d * Math.PI) / 2.0) / 3.0F;
    }
}
