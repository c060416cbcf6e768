// Stand-in for Minecraft's util.math.ChunkPos.
package net.minecraft;

public class class_1923 {  // ChunkPos
    public final int field_9181;  // x
    public final int field_9180;  // z

    public class_1923(int x, int z) { field_9181 = x; field_9180 = z; }
    public class_1923(class_2338 pos) { this(pos.method_10263() >> 4, pos.method_10260() >> 4); }
    public class_1923(long pos) { this(method_8325(pos), method_8332(pos)); }
    public long method_8324() { return method_8331(field_9181, field_9180); }  // toLong
    public static long method_8331(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; }  // toLong
    public static int method_8325(long pos) { return (int) (pos & 0xFFFFFFFFL); }  // getPackedX
    public static int method_8332(long pos) { return (int) (pos >>> 32 & 0xFFFFFFFFL); }  // getPackedZ
    public int method_8326() { return field_9181 << 4; }  // getStartX
    public int method_8328() { return field_9180 << 4; }  // getStartZ
    public int method_8327() { return (field_9181 << 4) + 15; }  // getEndX
    public int method_8329() { return (field_9180 << 4) + 15; }  // getEndZ
    @Override public boolean equals(Object o) { return o instanceof class_1923 c && c.field_9181 == field_9181 && c.field_9180 == field_9180; }
    @Override public int hashCode() { return 31 * field_9181 + field_9180; }
    @Override public String toString() { return "[" + field_9181 + ", " + field_9180 + "]"; }
}
