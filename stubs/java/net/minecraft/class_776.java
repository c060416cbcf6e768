// Stand-in for Minecraft's client.render.block.BlockRenderManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_776 {  // BlockRenderManager
    public final Map<class_2680, class_1087> models = new HashMap<>();
    public final class_778 modelRenderer = new class_778();

    public class_1087 method_3349(class_2680 arg0) { return models.get(arg0); }  // getModel
    public class_778 method_3350() { return modelRenderer; }  // getModelRenderer
}
