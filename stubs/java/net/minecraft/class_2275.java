// Stand-in for Minecraft's block.AbstractCauldronBlock.
package net.minecraft;

public abstract class class_2275 extends class_2248 {  // AbstractCauldronBlock
    public final class_5620.class_8821 behaviorMap;

    public class_2275(class_4970.class_2251 settings, class_5620.class_8821 behaviorMap) {
        super(settings);
        this.behaviorMap = behaviorMap;
    }

    protected double method_31615(class_2680 arg0) { return 0.0; }  // getFluidHeight
    public boolean method_32766(class_2680 arg0) { return false; }  // isFull

    protected class_9062 method_55765(class_1799 arg0, class_2680 arg1, class_1937 arg2, class_2338 arg3, class_1657 arg4, class_1268 arg5, class_3965 arg6) {  // onUseWithItem
        class_5620 behavior = behaviorMap.comp_1982().get(arg0.method_7909());
        return behavior == null ? class_9062.field_47731 : behavior.interact(arg1, arg2, arg3, arg4, arg5, arg0);
    }
}
