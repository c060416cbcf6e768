// Stand-in for Minecraft's client.render.item.HeldItemRenderer.
package net.minecraft;

public class class_759 {  // HeldItemRenderer
    public class_1799 field_4047 = class_1799.field_8037;  // mainHand
    public class_1799 field_4048 = class_1799.field_8037;  // offHand

    public void method_3220() {  // updateHeldItems
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return;
        }
        field_4047 = player.method_6047();
        field_4048 = player.method_6079();
    }
    public void method_3218(class_4587 arg0, float arg1, class_1306 arg2, class_1799 arg3, class_1657 arg4) { }  // applyEatOrDrinkTransformation
}
