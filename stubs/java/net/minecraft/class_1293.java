// Stand-in for Minecraft's entity.effect.StatusEffectInstance.
package net.minecraft;

public class class_1293 implements Comparable<class_1293> {  // StatusEffectInstance
    public final class_6880<class_1291> type;
    public int duration;
    public int amplifier;
    public boolean ambient;
    public boolean showParticles;
    public boolean showIcon;

    public class_1293(class_6880<class_1291> type) { this(type, 0, 0); }
    public class_1293(class_6880<class_1291> type, int duration) { this(type, duration, 0); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean visible) { this(type, duration, amplifier, ambient, visible, visible); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }
    public class_1293(class_1293 that) { this(that.type, that.duration, that.amplifier, that.ambient, that.showParticles, that.showIcon); }

    public boolean method_55654(class_6880<class_1291> arg0) { return type.equals(arg0); }  // equals
    public boolean method_48559() { return duration == -1; }  // isInfinite
    public class_6880<class_1291> method_5579() { return type; }  // getEffectType
    public int method_5584() { return duration; }  // getDuration
    public int method_5578() { return amplifier; }  // getAmplifier
    public boolean method_5591() { return ambient; }  // isAmbient
    public boolean method_5581() { return showParticles; }  // shouldShowParticles
    public boolean method_5592() { return showIcon; }  // shouldShowIcon
    public int tickDuration() { return method_48559() ? duration : --duration; }
    public int compareTo(class_1293 o) { return Integer.compare(o.amplifier, amplifier); }
}
