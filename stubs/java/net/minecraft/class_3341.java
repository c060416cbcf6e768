// Stand-in for Minecraft's util.math.BlockBox.
package net.minecraft;

public class class_3341 {  // BlockBox
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = Math.min(minX, maxX); this.minY = Math.min(minY, maxY); this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX); this.maxY = Math.max(minY, maxY); this.maxZ = Math.max(minZ, maxZ);
    }
    public class_3341 method_35410(int n) { return new class_3341(minX - n, minY - n, minZ - n, maxX + n, maxY + n, maxZ + n); }  // expand
    public boolean method_14662(class_2382 v) {  // contains
        return v.method_10263() >= minX && v.method_10263() <= maxX && v.method_10264() >= minY && v.method_10264() <= maxY && v.method_10260() >= minZ && v.method_10260() <= maxZ;
    }
    public class_2338 method_22874() { return new class_2338(minX + (maxX - minX + 1) / 2, minY + (maxY - minY + 1) / 2, minZ + (maxZ - minZ + 1) / 2); }  // getCenter
    public int method_35415() { return minX; }  // getMinX
    public int method_35416() { return minY; }  // getMinY
    public int method_35417() { return minZ; }  // getMinZ
    public int method_35418() { return maxX; }  // getMaxX
    public int method_35419() { return maxY; }  // getMaxY
    public int method_35420() { return maxZ; }  // getMaxZ
    @Override public boolean equals(Object o) { return o instanceof class_3341 b && b.minX == minX && b.minY == minY && b.minZ == minZ && b.maxX == maxX && b.maxY == maxY && b.maxZ == maxZ; }
    @Override public int hashCode() { return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ); }
}
