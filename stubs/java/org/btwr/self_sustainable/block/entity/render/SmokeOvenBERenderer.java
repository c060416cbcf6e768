// Stand-in for self_sustainable's block.entity.render.SmokeOvenBERenderer.
package org.btwr.self_sustainable.block.entity.render;

import net.minecraft.*;
import org.btwr.self_sustainable.block.entity.SmokerOvenBE;

public class SmokeOvenBERenderer implements class_827<SmokerOvenBE> {
    public SmokeOvenBERenderer(class_5614.class_5615 context) {
    }

    public void method_3569(SmokerOvenBE blockEntity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {  // render
    }
}
