// Stand-in for Minecraft's world.event.listener.GameEventListener.
package net.minecraft;

public interface class_5714 {  // GameEventListener
    class_5716 method_32946();  // getPositionSource
    int method_32948();  // getRange
    boolean method_32947(class_3218 arg0, class_6880<class_5712> arg1, class_5712.class_7397 arg2, class_243 arg3);  // listen

    interface class_8513<T extends class_5714> {  // GameEventListener$Holder
        T method_51358();  // getEventListener
    }
}
