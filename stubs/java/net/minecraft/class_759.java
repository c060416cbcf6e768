// Stand-in for Minecraft's client.render.item.HeldItemRenderer.
package net.minecraft;

public class class_759 {  // HeldItemRenderer
    public class_1799 field_4047 = class_1799.field_8037;  // mainHand
    public class_1799 field_4048 = class_1799.field_8037;  // offHand
    private float equipProgressMainHand, prevEquipProgressMainHand, equipProgressOffHand, prevEquipProgressOffHand;

    // updateHeldItems: a hand whose stack is no longer the one shown (nor an equal one) is lowered 0.4 a tick, takes the new
    // stack once down, and is raised again (the attack cooldown, which the stand-in player lacks, counts as recharged).
    public void method_3220() {
        prevEquipProgressMainHand = equipProgressMainHand;
        prevEquipProgressOffHand = equipProgressOffHand;
        class_746 player = class_310.method_1551().field_1724;
        class_1799 main = player.method_6047(), off = player.method_6079();
        if (class_1799.method_7973(field_4047, main)) field_4047 = main;
        if (class_1799.method_7973(field_4048, off)) field_4048 = off;
        equipProgressMainHand += class_3532.method_15363((field_4047 == main ? 1.0F : 0.0F) - equipProgressMainHand, -0.4F, 0.4F);
        equipProgressOffHand += class_3532.method_15363((field_4048 == off ? 1.0F : 0.0F) - equipProgressOffHand, -0.4F, 0.4F);
        if (equipProgressMainHand < 0.1F) field_4047 = main;
        if (equipProgressOffHand < 0.1F) field_4048 = off;
    }

    // renderItem: each hand's shown stack at its equip height (the main hand is the right one, the options' default).
    public void renderItem(float tickDelta, class_4587 matrices, class_4597 consumers, class_746 player, int light) {
        renderFirstPersonItem(player, tickDelta, class_1268.field_5808, class_1306.field_6183, field_4047,
                1.0F - class_3532.method_16439(tickDelta, prevEquipProgressMainHand, equipProgressMainHand), matrices, consumers, light);
        renderFirstPersonItem(player, tickDelta, class_1268.field_5810, class_1306.field_6182, field_4048,
                1.0F - class_3532.method_16439(tickDelta, prevEquipProgressOffHand, equipProgressOffHand), matrices, consumers, light);
    }

    // renderFirstPersonItem: an item in use that is eaten or drunk is moved to the mouth first, then the equip offset; the item
    // renderer draws it there (the bare arm is not drawn; the stand-in's ModelTransformationMode has no first-person modes).
    private void renderFirstPersonItem(class_746 player, float tickDelta, class_1268 hand, class_1306 arm, class_1799 item, float equipProgress,
            class_4587 matrices, class_4597 consumers, int light) {
        if (item.method_7960()) return;
        matrices.method_22903();
        class_1839 action = item.method_7909().method_7853(item);
        if (player.method_6115() && player.method_6014() > 0 && player.method_6058() == hand && (action == class_1839.field_8950 || action == class_1839.field_8946)) {
            method_3218(matrices, tickDelta, arm, item, player);
        }
        matrices.method_46416(arm == class_1306.field_6183 ? 0.56F : -0.56F, -0.52F + equipProgress * -0.6F, -0.72F);  // applyEquipOffset
        class_310.method_1551().method_1480().method_23178(item, null, light, class_4608.field_21444, matrices, consumers, player.method_37908(), player.method_5628());
        matrices.method_22909();
    }

    public void method_3218(class_4587 arg0, float arg1, class_1306 arg2, class_1799 arg3, class_1657 arg4) {  // applyEatOrDrinkTransformation
        float left = arg4.method_6014() - arg1 + 1.0F;
        float fractionLeft = left / arg3.method_7935(arg4);
        if (fractionLeft < 0.8F) arg0.method_46416(0.0F, class_3532.method_15379(class_3532.method_15362(left / 4.0F * 3.1415927F) * 0.1F), 0.0F);
        float hold = 1.0F - (float) Math.pow(fractionLeft, 27.0);
        int side = arg2 == class_1306.field_6183 ? 1 : -1;
        arg0.method_46416(hold * 0.6F * side, hold * -0.5F, 0.0F);
        arg0.method_22907(class_7833.field_40716.rotationDegrees(side * hold * 90.0F));
        arg0.method_22907(class_7833.field_40714.rotationDegrees(hold * 10.0F));
        arg0.method_22907(class_7833.field_40718.rotationDegrees(side * hold * 30.0F));
    }
}
