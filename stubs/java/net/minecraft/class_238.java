// Stand-in for Minecraft's util.math.Box.
package net.minecraft;

public class class_238 {  // Box
    public final double field_1323;  // minX
    public final double field_1322;  // minY
    public final double field_1321;  // minZ
    public final double field_1320;  // maxX
    public final double field_1325;  // maxY
    public final double field_1324;  // maxZ

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2); field_1322 = Math.min(y1, y2); field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2); field_1325 = Math.max(y1, y2); field_1324 = Math.max(z1, z2);
    }
    public class_238(class_2338 pos) { this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1); }
    public class_238(class_2338 a, class_2338 b) { this(a.method_10263(), a.method_10264(), a.method_10260(), b.method_10263(), b.method_10264(), b.method_10260()); }
    public class_238(class_243 a, class_243 b) { this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350); }
    public static class_238 method_30048(class_243 c, double dx, double dy, double dz) {  // of
        return new class_238(c.field_1352 - dx / 2, c.field_1351 - dy / 2, c.field_1350 - dz / 2, c.field_1352 + dx / 2, c.field_1351 + dy / 2, c.field_1350 + dz / 2);
    }
    public class_238 method_991(class_238 b) {  // union
        return new class_238(Math.min(field_1323, b.field_1323), Math.min(field_1322, b.field_1322), Math.min(field_1321, b.field_1321), Math.max(field_1320, b.field_1320), Math.max(field_1325, b.field_1325), Math.max(field_1324, b.field_1324));
    }
    public class_238 method_18804(class_243 v) {  // stretch
        double x1 = field_1323, y1 = field_1322, z1 = field_1321, x2 = field_1320, y2 = field_1325, z2 = field_1324;
        if (v.field_1352 < 0) x1 += v.field_1352; else x2 += v.field_1352;
        if (v.field_1351 < 0) y1 += v.field_1351; else y2 += v.field_1351;
        if (v.field_1350 < 0) z1 += v.field_1350; else z2 += v.field_1350;
        return new class_238(x1, y1, z1, x2, y2, z2);
    }
    public class_238 method_1009(double x, double y, double z) { return new class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z); }  // expand
    public class_238 method_1014(double v) { return method_1009(v, v, v); }  // expand
    public boolean method_1006(class_243 p) { return p.field_1352 >= field_1323 && p.field_1352 < field_1320 && p.field_1351 >= field_1322 && p.field_1351 < field_1325 && p.field_1350 >= field_1321 && p.field_1350 < field_1324; }  // contains
    public boolean method_994(class_238 b) { return field_1323 < b.field_1320 && field_1320 > b.field_1323 && field_1322 < b.field_1325 && field_1325 > b.field_1322 && field_1321 < b.field_1324 && field_1324 > b.field_1321; }  // intersects
    // raycast: where the segment from the first point to the second enters the box, if it meets it.
    public java.util.Optional<class_243> method_992(class_243 arg0, class_243 arg1) {
        double[] from = {arg0.field_1352, arg0.field_1351, arg0.field_1350}, to = {arg1.field_1352, arg1.field_1351, arg1.field_1350};
        double[] min = {field_1323, field_1322, field_1321}, max = {field_1320, field_1325, field_1324};
        double enter = 0.0, exit = 1.0;
        for (int i = 0; i < 3; i++) {
            double d = to[i] - from[i];
            if (d == 0.0) {
                if (from[i] < min[i] || from[i] > max[i]) return java.util.Optional.empty();
                continue;
            }
            double a = (min[i] - from[i]) / d, b = (max[i] - from[i]) / d;
            enter = Math.max(enter, Math.min(a, b));
            exit = Math.min(exit, Math.max(a, b));
        }
        return enter <= exit ? java.util.Optional.of(arg0.method_1019(arg1.method_1020(arg0).method_1021(enter))) : java.util.Optional.empty();
    }
    @Override public boolean equals(Object o) { return o instanceof class_238 b && b.field_1323 == field_1323 && b.field_1322 == field_1322 && b.field_1321 == field_1321 && b.field_1320 == field_1320 && b.field_1325 == field_1325 && b.field_1324 == field_1324; }
    @Override public int hashCode() { return java.util.Objects.hash(field_1323, field_1322, field_1321, field_1320, field_1325, field_1324); }
    @Override public String toString() { return "AABB[" + field_1323 + ", " + field_1322 + ", " + field_1321 + "] -> [" + field_1320 + ", " + field_1325 + ", " + field_1324 + "]"; }
}
