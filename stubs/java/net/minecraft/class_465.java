// Stand-in for Minecraft's client.gui.screen.ingame.HandledScreen.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {  // HandledScreen
    public int field_2776;  // x
    public int field_2800;  // y
    public int field_2792 = 176;  // backgroundWidth
    public int field_2779 = 166;  // backgroundHeight
    public int field_25269 = 8;  // playerInventoryTitleX
    public int field_25270 = 72;  // playerInventoryTitleY
    public final T field_2797;  // handler
    public final class_1661 playerInventory;
    public final class_2561 field_29347;  // playerInventoryTitle

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.playerInventory = inventory;
        this.field_29347 = class_2561.method_43471("container.inventory");
    }

    protected void method_25426() {  // init
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }
    public void method_25394(class_332 arg0, int arg1, int arg2, float arg3) {  // render
        method_2389(arg0, arg3, arg1, arg2);
        super.method_25394(arg0, arg1, arg2, arg3);
        method_2388(arg0, arg1, arg2);
    }
    // mouseClicked: a widget takes the click, else the slot under the mouse is clicked (sent to the server).
    public boolean method_25402(double arg0, double arg1, int arg2) {
        if (super.method_25402(arg0, arg1, arg2)) return true;
        for (class_1735 slot : field_2797.field_7761) {
            if (slot.method_7682() && arg0 >= field_2776 + slot.x - 1 && arg0 < field_2776 + slot.x + 17 && arg1 >= field_2800 + slot.y - 1 && arg1 < field_2800 + slot.y + 17) {
                field_22787.field_1761.method_2906(field_2797.field_7763, slot.field_7874, arg2, class_1713.field_7790, field_22787.field_1724);
                return true;
            }
        }
        return false;
    }
    protected abstract void method_2389(class_332 arg0, float arg1, int arg2, int arg3);  // drawBackground
    public void method_2380(class_332 arg0, int arg1, int arg2) { }  // drawMouseoverTooltip
    protected void method_2388(class_332 arg0, int arg1, int arg2) { }  // drawForeground
}
