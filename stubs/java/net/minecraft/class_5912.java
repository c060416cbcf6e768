// Stand-in for Minecraft's resource.ResourceFactory.
package net.minecraft;

@FunctionalInterface
public interface class_5912 {  // ResourceFactory
    java.util.Optional<class_3298> method_14486(class_2960 id);  // getResource
}
