// Stand-in for Minecraft's network.packet.CustomPayload.
package net.minecraft;

public interface class_8710 {  // CustomPayload
    class_8710.class_9154<? extends class_8710> method_56479();  // getId

    record class_9154<T extends class_8710>(class_2960 comp_2242) {  // CustomPayload$Id
    }

    record class_9155<B extends class_2540, T extends class_8710>(class_8710.class_9154<T> comp_2286, class_9139<B, T> comp_2287) {  // CustomPayload$Type
    }
}
