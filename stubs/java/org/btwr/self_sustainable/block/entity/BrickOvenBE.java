// Stand-in for self_sustainable's block.entity.BrickOvenBE.
package org.btwr.self_sustainable.block.entity;

import net.minecraft.*;

public class BrickOvenBE extends AbstractOvenBE {
    public BrickOvenBE(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    public class_1799 getCookStack() {
        return super.getCookStack();
    }

    public void setCookStack(class_1799 stack) {
        this.setStack(stack);
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
    }
}
