// Stand-in for Minecraft's block.CampfireBlock.
package net.minecraft;

import org.btwr.self_sustainable.block.CampfireBlockMixinManager;
import org.btwr.self_sustainable.block.entity.VariableCampfireBE;
import org.btwr.self_sustainable.block.interfaces.IVariableCampfireBlock;
import org.btwr.self_sustainable.entity.ModBlockEntities;
import org.btwr.self_sustainable.tag.ModTags;

public class class_3922 extends class_2237 {  // CampfireBlock
    public static final class_2746 LIT = class_2741.field_12548;
    public final boolean emitsParticles;
    public final int fireDamage;
    public class_1856 fuels;  // added by self_sustainable

    public class_3922(boolean emitsParticles, int fireDamage, class_4970.class_2251 settings) {
        super(settings);
        this.emitsParticles = emitsParticles;
        this.fireDamage = fireDamage;
        method_9590(field_10647.method_11664().method_11657(LIT, false));
    }

    // self_sustainable's campfire, mixed into the vanilla block: its fire level and fuel state, a variable campfire block
    // entity and its ticker; it is placed unlit.
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(LIT, IVariableCampfireBlock.FIRE_LEVEL, IVariableCampfireBlock.FUEL_STATE); }
    public java.util.Set<class_1792> getAllowedFuels() { return java.util.Set.of(); }
    public class_2586 method_10123(class_2338 arg0, class_2680 arg1) { return new VariableCampfireBE(arg0, arg1); }
    public <T extends class_2586> class_5558<T> method_31645(class_1937 arg0, class_2680 arg1, class_2591<T> arg2) {  // getTicker
        return arg0.method_8608() ? null : method_31618(arg2, ModBlockEntities.VARIABLE_CAMPFIRE, VariableCampfireBE::tick);
    }

    // Its use: an allowed fuel adds its campfire burn time, an igniter lights a campfire that has not burned out, a food
    // with a campfire recipe goes on an empty spit.
    protected class_9062 method_55765(class_1799 arg0, class_2680 arg1, class_1937 arg2, class_2338 arg3, class_1657 arg4, class_1268 arg5, class_3965 arg6) {
        if (!(arg2.method_8321(arg3) instanceof VariableCampfireBE campfire)) return class_9062.field_47731;
        boolean burnedOut = arg1.method_11654(IVariableCampfireBlock.FUEL_STATE) == IVariableCampfireBlock.FuelState.BURNED_OUT;
        int fuel = getAllowedFuels().contains(arg0.method_7909()) ? new CampfireBlockMixinManager().getItemFuelTime(arg0) : 0;
        if (fuel > 0 && !burnedOut) {
            campfire.burnTime += fuel;
        } else if (arg0.method_31573(ModTags.Items.DIRECT_IGNITERS) && campfire.fireLevel == 0 && !burnedOut) {
            campfire.changeFireLevel(arg2, 1);
            campfire.onFirstLit();
            return class_9062.method_55644(arg2.method_8608());
        } else if (campfire.itemsBeingCooked.get(0).method_7960() && arg2.method_8433().method_8132(class_3956.field_17549, new class_9696(arg0), arg2).isPresent()) {
            campfire.itemsBeingCooked.set(0, arg0.method_46651(1));
            campfire.cookTime = 0;
        } else {
            return class_9062.field_47731;
        }
        arg0.method_57008(1, arg4);
        return class_9062.method_55644(arg2.method_8608());
    }
}
