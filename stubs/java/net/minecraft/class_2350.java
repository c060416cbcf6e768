// Stand-in for Minecraft's util.math.Direction.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public enum class_2350 implements class_3542 {  // Direction
    field_11033("down", 0, -1, 0), field_11036("up", 0, 1, 0), field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1), field_11039("west", -1, 0, 0), field_11034("east", 1, 0, 0);

    private final String name;
    private final int dx, dy, dz;

    class_2350(String name, int dx, int dy, int dz) { this.name = name; this.dx = dx; this.dy = dy; this.dz = dz; }
    public String method_15434() { return name; }  // asString
    public static class_2350 method_10150(double rotation) { return method_10139(class_3532.method_15357(rotation / 90.0 + 0.5) & 3); }  // fromRotation
    public static class_2350 method_10139(int index) {  // fromHorizontal
        return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[Math.abs(index % 4)];
    }
    public static class_2350 method_50026(int x, int y, int z) {  // fromVector
        for (class_2350 d : values()) if (d.dx == x && d.dy == y && d.dz == z) return d;
        return null;
    }
    public static class_2350 method_10147(float x, float y, float z) {  // getFacing: the direction nearest the vector
        class_2350 best = field_11043;
        float most = Float.MIN_VALUE;
        for (class_2350 d : values()) {
            float dot = x * d.dx + y * d.dy + z * d.dz;
            if (dot > most) { most = dot; best = d; }
        }
        return best;
    }
    public static class_2350 method_10156(class_2350.class_2352 dir, class_2350.class_2351 axis) {  // get
        for (class_2350 d : values()) if (d.method_10166() == axis && d.method_10171() == dir) return d;
        throw new IllegalArgumentException();
    }
    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }  // getOpposite
    public int method_10148() { return dx; }  // getOffsetX
    public int method_10164() { return dy; }  // getOffsetY
    public int method_10165() { return dz; }  // getOffsetZ
    public class_2350.class_2351 method_10166() { return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051; }  // getAxis
    public class_2350.class_2352 method_10171() { return dx + dy + dz > 0 ? class_2352.field_11056 : class_2352.field_11060; }  // getDirection
    public float method_10144() {  // asRotation
        return switch (this) { case field_11035 -> 0f; case field_11039 -> 90f; case field_11043 -> 180f; case field_11034 -> 270f; default -> 0f; };
    }

    public enum class_2351 implements class_3542, java.util.function.Predicate<class_2350> {  // Direction$Axis
        field_11048("x"), field_11052("y"), field_11051("z");
        private final String name;
        class_2351(String name) { this.name = name; }
        public String method_15434() { return name; }  // asString
        public boolean test(class_2350 d) { return d != null && d.method_10166() == this; }
    }

    public enum class_2352 {  // Direction$AxisDirection
        field_11056, field_11060;
    }

    public enum class_2353 implements Iterable<class_2350>, java.util.function.Predicate<class_2350> {  // Direction$Type
        field_11062, field_11064;
        private List<class_2350> list() { return this == field_11062 ? List.of(field_11043, field_11034, field_11035, field_11039) : List.of(field_11036, field_11033); }
        public Iterator<class_2350> iterator() { return list().iterator(); }
        public boolean test(class_2350 d) { return list().contains(d); }
    }
}
