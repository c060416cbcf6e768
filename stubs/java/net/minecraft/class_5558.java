// Stand-in for Minecraft's block.entity.BlockEntityTicker.
package net.minecraft;

@FunctionalInterface
public interface class_5558<T extends class_2586> {  // BlockEntityTicker
    void tick(class_1937 world, class_2338 pos, class_2680 state, T blockEntity);
}
