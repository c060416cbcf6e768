// Stand-in for Minecraft's util.ItemActionResult.
package net.minecraft;

public enum class_9062 {  // ItemActionResult
    field_47728, field_47729, field_47730, field_47731, field_47732, field_47733;
    public static class_9062 method_55644(boolean swingHand) { return swingHand ? field_47728 : field_47729; }  // success
    public boolean method_55643() { return ordinal() < 3; }  // isAccepted
    public class_1269 method_55645() {  // toActionResult
        return switch (this) { case field_47728 -> class_1269.field_5812; case field_47729, field_47730 -> class_1269.field_21466; case field_47733 -> class_1269.field_5814; default -> class_1269.field_5811; };
    }
}
