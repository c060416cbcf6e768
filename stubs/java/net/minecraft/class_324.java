// Stand-in for Minecraft's client.color.block.BlockColors.
package net.minecraft;

public class class_324 {  // BlockColors
    // getColor: the tint of the provider registered for the block (Fabric's ColorProviderRegistry holds them), -1 without one.
    public int method_1697(class_2680 arg0, class_1920 arg1, class_2338 arg2, int arg3) {
        class_322 provider = net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry.BLOCK.get(arg0.method_26204());
        return provider == null ? -1 : provider.method_1693(arg0, arg1, arg2, arg3);
    }
}
