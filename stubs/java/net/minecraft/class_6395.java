// Stand-in for Minecraft's client.item.ClampedModelPredicateProvider.
package net.minecraft;

@FunctionalInterface
public interface class_6395 {  // ClampedModelPredicateProvider
    float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
