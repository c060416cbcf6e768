// Stand-in for Minecraft's registry.tag.BiomeTags.
package net.minecraft;

public class class_6908 {  // BiomeTags
    public static final class_6862<class_1959> field_36516 = of("is_jungle");  // IS_JUNGLE

    private static class_6862<class_1959> of(String id) { return class_6862.method_40092(net.minecraft.server.MinecraftServer.BIOME, class_2960.method_60656(id)); }
}
