// Stand-in for Minecraft's item.Item.
package net.minecraft;

public class class_1792 implements class_1935, org.btwr.self_sustainable.item.interfaces.added.ItemAdded {  // Item
    public boolean btwr$getCanBeFedDirectlyIntoBrickOven(class_1799 stack) { return false; }
    public boolean btwr$getCanItemBeSetOnFireOnUse(class_1799 stack) { return false; }
    public boolean btwr$getCanItemStartFireOnUse(class_1799 stack) { return false; }
    public class_9323 components;
    public class_1792 recipeRemainder;
    public boolean fireproof;
    public int enchantability;

    public class_1792(class_1792.class_1793 arg0) {
        this.enchantability = arg0.enchantability;
        this.components = arg0.components.method_57838();
        this.recipeRemainder = arg0.recipeRemainder;
        this.fireproof = arg0.fireproof;
    }

    public class_1792 method_8389() { return this; }  // asItem
    public boolean method_7870(class_1799 arg0) { return false; }  // isEnchantable
    public int method_7881(class_1799 arg0, class_1309 arg1) { class_4174 food = arg0.method_57824(class_9334.field_50075); return food == null ? 0 : (int) (food.comp_2494() * 20.0F); }  // getMaxUseTime: a food's eat time
    public void method_7851(class_1799 arg0, class_1792.class_9635 arg1, java.util.List<class_2561> arg2, class_1836 arg3) { }  // appendTooltip
    public boolean method_7878(class_1799 arg0, class_1799 arg1) { return false; }  // canRepair
    public void method_7888(class_1799 arg0, class_1937 arg1, class_1297 arg2, int arg3, boolean arg4) { }  // inventoryTick
    public void method_7840(class_1799 arg0, class_1937 arg1, class_1309 arg2, int arg3) { }  // onStoppedUsing
    public class_1269 method_7884(class_1838 arg0) { return class_1269.field_5811; }  // useOnBlock
    public class_1269 method_7847(class_1799 arg0, class_1657 arg1, class_1309 arg2, class_1268 arg3) { return class_1269.field_5811; }  // useOnEntity
    public void method_7852(class_1937 arg0, class_1309 arg1, class_1799 arg2, int arg3) { }  // usageTick
    public class_1271<class_1799> method_7836(class_1937 arg0, class_1657 arg1, class_1268 arg2) {  // use: a food is eaten while the player can eat it
        class_1799 stack = arg1.method_5998(arg2);
        class_4174 food = stack.method_57824(class_9334.field_50075);
        if (food == null) return class_1271.method_22430(stack);
        if (!arg1.canConsume(food.comp_2493())) return class_1271.method_22431(stack);
        arg1.method_6019(arg2);
        return class_1271.method_22428(stack);
    }
    // finishUsing: a food is eaten.
    public class_1799 finishUsing(class_1799 stack, class_1937 world, class_1309 user) { class_4174 food = stack.method_57824(class_9334.field_50075); return food == null ? stack : user.eatFood(world, stack, food); }
    public static class_3965 method_7872(class_1937 arg0, class_1657 arg1, class_3959.class_242 arg2) {  // raycast: along the player's look, as far as it reaches
        class_243 eye = arg1.method_33571();
        return arg0.method_17742(new class_3959(eye, eye.method_1019(arg1.method_5828(1.0F).method_1021(arg1.method_55754())), class_3959.class_3960.field_17559, arg2, arg1));
    }
    public boolean method_7885(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3) { return true; }  // canMine
    public boolean method_7879(class_1799 arg0, class_1937 arg1, class_2680 arg2, class_2338 arg3, class_1309 arg4) {  // postMine
        class_9424 tool = arg0.method_57824(class_9334.field_50077);
        if (tool == null) return false;
        if (!arg1.method_8608() && arg2.method_26214(arg1, arg3) != 0.0F && tool.comp_2500() > 0) arg0.method_7970(tool.comp_2500(), arg4, class_1304.field_6173);
        return true;
    }
    public class_1839 method_7853(class_1799 arg0) { return arg0.method_57824(class_9334.field_50075) != null ? class_1839.field_8950 : class_1839.field_8952; }  // getUseAction
    public boolean method_7886(class_1799 arg0) { return false; }  // hasGlint
    public int method_31569(class_1799 arg0) { return class_3532.method_15340(Math.round(13.0F - arg0.method_7919() * 13.0F / arg0.method_7936()), 0, 13); }  // getItemBarStep
    public int method_31571(class_1799 arg0) { return class_3532.method_15369(Math.max(0.0F, (arg0.method_7936() - arg0.method_7919()) / (float) arg0.method_7936()) / 3.0F, 1.0F, 1.0F); }  // getItemBarColor
    public class_9323 method_57347() { return components; }  // getComponents
    public int getEnchantability() { return enchantability; }

    public static class class_1793 {  // Item$Settings
        public final class_9323.class_9324 components = new class_9323.class_9324().method_57840(class_9334.field_50071, 64);
        public class_1792 recipeRemainder;
        public boolean fireproof;
        public int enchantability;  // what a tool or armour item has of its material
        public class_1792.class_1793 enchantability(int value) { enchantability = value; return this; }
        public class_1792.class_1793 method_24359() { fireproof = true; return this; }  // fireproof
        public class_1792.class_1793 method_7889(int arg0) { return method_57349(class_9334.field_50071, arg0); }  // maxCount
        public class_1792.class_1793 method_19265(class_4174 arg0) { return method_57349(class_9334.field_50075, arg0); }  // food
        public class_1792.class_1793 method_7896(class_1792 arg0) { recipeRemainder = arg0; return this; }  // recipeRemainder
        public <T> class_1792.class_1793 method_57349(class_9331<T> arg0, T arg1) { components.method_57840(arg0, arg1); return this; }  // component
        public class_1792.class_1793 method_7895(int arg0) { method_57349(class_9334.field_50072, arg0); method_57349(class_9334.field_50071, 1); return method_57349(class_9334.field_49629, 0); }  // maxDamage
    }

    public interface class_9635 {  // Item$TooltipContext
        class_1792.class_9635 field_51353 = new class_1792.class_9635() { };  // DEFAULT
    }
}
