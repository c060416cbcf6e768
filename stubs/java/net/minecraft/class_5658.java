// Stand-in for Minecraft's loot.provider.number.LootNumberProvider.
package net.minecraft;

public interface class_5658 {  // LootNumberProvider
    float method_32454(class_47 arg0);  // nextFloat
    default int method_366(class_47 arg0) { return Math.round(method_32454(arg0)); }  // nextInt

    // A number as the codec reads it: a plain number is a constant.
    static class_5658 read(com.google.gson.JsonElement json) {
        if (json.isJsonPrimitive()) return class_44.method_32448(json.getAsFloat());
        throw new IllegalArgumentException("Unknown loot number " + json);
    }
}
