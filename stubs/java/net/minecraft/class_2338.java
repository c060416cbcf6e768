// Stand-in for Minecraft's util.math.BlockPos.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {  // BlockPos
    public static final com.mojang.serialization.Codec<class_2338> field_25064 = com.mojang.serialization.Codec.INT.listOf().comapFlatMap(  // CODEC
            l -> l.size() == 3 ? com.mojang.serialization.DataResult.success(new class_2338(l.get(0), l.get(1), l.get(2))) : com.mojang.serialization.DataResult.error(() -> "Expected 3 ints, got " + l),
            p -> List.of(p.method_10263(), p.method_10264(), p.method_10260()));
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);  // ORIGIN

    public class_2338(int x, int y, int z) { super(x, y, z); }
    public class_2338(class_2382 v) { this(v.method_10263(), v.method_10264(), v.method_10260()); }
    public long method_10063() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL); }  // asLong
    public static class_2338 method_10092(long l) { return new class_2338((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }  // fromLong
    public static class_2338 method_49637(double x, double y, double z) { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }  // ofFloored
    public static class_2338 method_49638(class_2374 p) { return method_49637(p.method_10216(), p.method_10214(), p.method_10215()); }  // ofFloored
    public class_2338 method_10069(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new class_2338(x + dx, y + dy, z + dz); }  // add
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); }  // offset
    public class_2338 method_10079(class_2350 d, int n) { return method_10069(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n); }  // offset
    public class_243 method_46558() { return new class_243(x + 0.5, y + 0.5, z + 0.5); }  // toCenterPos
    public class_2338 method_10084() { return method_10086(1); }  // up
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }  // up
    public class_2338 method_10074() { return method_10087(1); }  // down
    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); }  // down
    public class_2338 method_10095() { return method_10093(class_2350.field_11043); }  // north
    public class_2338 method_10072() { return method_10093(class_2350.field_11035); }  // south
    public class_2338 method_10067() { return method_10093(class_2350.field_11039); }  // west
    public class_2338 method_10078() { return method_10093(class_2350.field_11034); }  // east
    public class_2338 method_10062() { return this; }  // toImmutable
    public class_2338.class_2339 method_25503() { return new class_2339(x, y, z); }  // mutableCopy
    public static java.lang.Iterable<class_2338> method_10094(int x0, int y0, int z0, int x1, int y1, int z1) {  // iterate
        List<class_2338> out = new ArrayList<>();
        for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) for (int x = x0; x <= x1; x++) out.add(new class_2338(x, y, z));
        return out;
    }
    public static java.lang.Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {  // iterate
        return method_10094(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.min(a.z, b.z), Math.max(a.x, b.x), Math.max(a.y, b.y), Math.max(a.z, b.z));
    }

    public static class class_2339 extends class_2338 {  // BlockPos$Mutable
        public class_2339() { super(0, 0, 0); }
        public class_2339(int x, int y, int z) { super(x, y, z); }
        public class_2338.class_2339 method_10103(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }  // set
        public class_2338.class_2339 method_10100(int dx, int dy, int dz) { return method_10103(x + dx, y + dy, z + dz); }  // move
        @Override public class_2338 method_10062() { return new class_2338(x, y, z); }  // toImmutable
    }
}
