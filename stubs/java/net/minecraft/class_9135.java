// Stand-in for Minecraft's network.codec.PacketCodecs.
package net.minecraft;

public interface class_9135 {  // PacketCodecs
    class_9139<class_2540, Boolean> field_48547 = class_9139.method_56437((buf, v) -> buf.method_52964(v), class_2540::readBoolean);  // BOOL
    class_9139<class_2540, Integer> field_48550 = class_9139.method_56437((buf, v) -> buf.method_10804(v), class_2540::method_10816);  // VAR_INT
    class_9139<class_2540, String> field_48554 = class_9139.method_56437((buf, v) -> buf.method_10788(v, 32767), buf -> buf.method_10800(32767));  // STRING
}
