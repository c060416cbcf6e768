// Stand-in for Minecraft's world.event.GameEvent.
package net.minecraft;

public record class_5712(int notificationRadius) {  // GameEvent
    public static class_6880.class_6883<class_5712> field_28159;  // ?
    public static class_6880.class_6883<class_5712> field_28155;  // ?
    public static class_6880.class_6883<class_5712> field_28735;  // ?
    public static class_6880.class_6883<class_5712> field_45148;  // ?
    public static class_6880.class_6883<class_5712> field_28167;  // ?
    public static class_6880.class_6883<class_5712> field_28166;  // ?

    public record class_7397(class_1297 comp_713, class_2680 comp_714) {  // GameEvent$Emitter
        public static class_5712.class_7397 method_43285(class_1297 arg0) { return new class_5712.class_7397(arg0, null); }  // of
    }

    public static class class_7447 {  // GameEvent$Message
    }
}
