// Stand-in for Minecraft's client.render.model.BakedModel.
package net.minecraft;

import java.util.List;

public interface class_1087 {  // BakedModel
    List<class_777> method_4707(class_2680 arg0, class_2350 arg1, class_5819 arg2);  // getQuads
    class_1058 method_4711();  // getParticleSprite
}
