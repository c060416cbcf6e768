// Stand-in for Minecraft's world.PersistentStateManager.
package net.minecraft;

public class class_26 {  // PersistentStateManager
    public final java.util.Map<java.lang.String, class_18> loadedStates = new java.util.HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> arg0, java.lang.String arg1) {  // getOrCreate
        return (T) loadedStates.computeIfAbsent(arg1, k -> arg0.constructor().get());
    }
}
