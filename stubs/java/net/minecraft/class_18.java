// Stand-in for Minecraft's world.PersistentState.
package net.minecraft;

public abstract class class_18 {  // PersistentState
    public boolean dirty;

    public abstract class_2487 method_75(class_2487 arg0, class_7225.class_7874 arg1);  // writeNbt
    public void method_80() { dirty = true; }  // markDirty

    public record class_8645<T extends class_18>(java.util.function.Supplier<T> constructor, java.util.function.BiFunction<class_2487, class_7225.class_7874, T> deserializer, java.lang.Object type) {  // PersistentState$Type
    }
}
