// Stand-in for Minecraft's block.entity.BlockEntity.
package net.minecraft;

public abstract class class_2586 implements net.fabricmc.fabric.api.attachment.v1.AttachmentTarget {  // BlockEntity
    public final class_2591<?> type;
    public class_1937 field_11863;  // world
    public final class_2338 field_11867;  // pos
    public boolean removed;
    public class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public class_1937 method_10997() { return field_11863; }  // getWorld
    public void method_31662(class_1937 arg0) { this.field_11863 = arg0; }  // setWorld
    public class_2338 method_11016() { return field_11867; }  // getPos
    public class_2680 method_11010() { return cachedState; }  // getCachedState
    public void method_31664(class_2680 arg0) { this.cachedState = arg0; }  // setCachedState
    public class_2591<?> method_11017() { return type; }  // getType
    public boolean method_11015() { return removed; }  // isRemoved
    public void method_11012() { removed = true; }  // markRemoved
    public void method_5431() { }  // markDirty
    protected void method_11014(class_2487 arg0, class_7225.class_7874 arg1) { }  // readNbt
    protected void method_11007(class_2487 arg0, class_7225.class_7874 arg1) { }  // writeNbt
    // read and createNbt carry the persistent attachments too, as Fabric API's mixins make them.
    public final void method_58690(class_2487 arg0, class_7225.class_7874 arg1) {  // read
        method_11014(arg0, arg1);
        net.fabricmc.fabric.impl.attachment.AttachmentStore.readNbt(this, arg0);
    }

    public final class_2487 method_38244(class_7225.class_7874 arg0) {  // createNbt
        class_2487 nbt = new class_2487();
        method_11007(nbt, arg0);
        net.fabricmc.fabric.impl.attachment.AttachmentStore.writeNbt(this, nbt);
        return nbt;
    }

    public static final class class_9472 {  // BlockEntity$Components
    }

    public interface class_9473 {  // BlockEntity$ComponentsAccess
    }
}
