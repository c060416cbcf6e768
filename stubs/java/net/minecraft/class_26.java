// Stand-in for Minecraft's world.PersistentStateManager.
package net.minecraft;

public class class_26 {  // PersistentStateManager
    public final java.util.Map<java.lang.String, class_18> loadedStates = new java.util.HashMap<>();
    // The world's data folder: each saved state's NBT by its id.
    public final java.util.Map<java.lang.String, class_2487> saved;

    public class_26(java.util.Map<java.lang.String, class_2487> saved) { this.saved = saved; }

    // getOrCreate: the state loaded, else read from its saved data, else new.
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> arg0, java.lang.String arg1) {
        return (T) loadedStates.computeIfAbsent(arg1, k -> saved.containsKey(k)
                ? arg0.deserializer().apply(saved.get(k).method_10562("data").method_10553(), null) : arg0.constructor().get());
    }

    // save: each dirty state writes its data.
    public void method_125() {
        loadedStates.forEach((id, state) -> {
            if (!state.dirty) return;
            class_2487 nbt = new class_2487();
            nbt.method_10566("data", state.method_75(new class_2487(), null));
            saved.put(id, nbt);
            state.dirty = false;
        });
    }
}
