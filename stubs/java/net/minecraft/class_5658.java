// Stand-in for Minecraft's loot.provider.number.LootNumberProvider.
package net.minecraft;

public interface class_5658 {  // LootNumberProvider
    float method_32454(class_47 arg0);  // nextFloat
    default int method_366(class_47 arg0) { return Math.round(method_32454(arg0)); }  // nextInt

    // A number as the codec reads it: a plain number is a constant.
    static class_5658 read(com.google.gson.JsonElement json) {
        if (json.isJsonPrimitive()) return class_44.method_32448(json.getAsFloat());
        com.google.gson.JsonObject object = json.getAsJsonObject();
        if (object.get("type").getAsString().replace("minecraft:", "").equals("uniform")) {  // UniformLootNumberProvider
            class_5658 min = read(object.get("min"));
            class_5658 max = read(object.get("max"));
            return new class_5658() {
                public float method_32454(class_47 context) {
                    float low = min.method_32454(context);
                    return low + context.method_294().method_43057() * (max.method_32454(context) - low);
                }

                public int method_366(class_47 context) {
                    int low = min.method_366(context);
                    return low + context.method_294().method_43048(max.method_366(context) - low + 1);
                }
            };
        }
        throw new IllegalArgumentException("Unknown loot number " + json);
    }
}
