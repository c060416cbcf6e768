// Stand-in for Minecraft's util.math.Vec3i.
package net.minecraft;

public class class_2382 implements Comparable<class_2382> {  // Vec3i
    protected int x;
    protected int y;
    protected int z;

    public class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public double method_19770(class_2374 p) {  // getSquaredDistance
        double dx = x + 0.5 - p.method_10216(), dy = y + 0.5 - p.method_10214(), dz = z + 0.5 - p.method_10215();
        return dx * dx + dy * dy + dz * dz;
    }
    public double method_10262(class_2382 v) {  // getSquaredDistance
        double dx = x - v.x, dy = y - v.y, dz = z - v.z;
        return dx * dx + dy * dy + dz * dz;
    }
    public int method_10263() { return x; }  // getX
    public int method_10264() { return y; }  // getY
    public int method_10260() { return z; }  // getZ
    public java.lang.String method_23854() { return x + ", " + y + ", " + z; }  // toShortString
    @Override public boolean equals(Object o) { return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public int compareTo(class_2382 o) { return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x); }
    @Override public String toString() { return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
