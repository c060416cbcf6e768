// Stand-in for Minecraft's network.PacketByteBuf.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_2540 {  // PacketByteBuf
    private byte[] data;
    private int writerIndex;
    private int readerIndex;

    public class_2540() { this.data = new byte[64]; }
    public class_2540 writeByte(int b) {
        if (writerIndex == data.length) data = java.util.Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) b;
        return this;
    }
    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("readerIndex " + readerIndex + " >= writerIndex " + writerIndex);
        return data[readerIndex++];
    }
    public class_2540 writeLong(long v) { for (int i = 7; i >= 0; i--) writeByte((int) (v >>> (i * 8))); return this; }
    public long readLong() { long v = 0; for (int i = 0; i < 8; i++) v = v << 8 | (readByte() & 0xFF); return v; }
    public class_2540 method_52964(boolean v) { return writeByte(v ? 1 : 0); }  // writeBoolean
    public boolean readBoolean() { return readByte() != 0; }
    public class_2540 method_10804(int v) {  // writeVarInt
        while ((v & -128) != 0) { writeByte(v & 127 | 128); v >>>= 7; }
        return writeByte(v);
    }
    public int method_10816() {  // readVarInt
        int v = 0, shift = 0;
        byte b;
        do { b = readByte(); v |= (b & 127) << shift; shift += 7; } while ((b & 128) != 0 && shift < 35);
        return v;
    }
    public class_2540 method_10788(String s, int maxLength) {  // writeString
        if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        method_10804(b.length);
        for (byte x : b) writeByte(x);
        return this;
    }
    public String method_10800(int maxLength) {  // readString
        int n = method_10816();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < n; i++) out.write(readByte());
        return out.toString(StandardCharsets.UTF_8);
    }
    public class_2540 method_10797(UUID id) { writeLong(id.getMostSignificantBits()); return writeLong(id.getLeastSignificantBits()); }  // writeUuid
    public UUID method_10790() { return new UUID(readLong(), readLong()); }  // readUuid
}
