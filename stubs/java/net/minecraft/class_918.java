// Stand-in for Minecraft's client.render.item.ItemRenderer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_918 {  // ItemRenderer
    public final Map<class_1792, class_1087> models = new HashMap<>();

    public void method_23178(class_1799 arg0, class_811 arg1, int arg2, int arg3, class_4587 arg4, class_4597 arg5, class_1937 arg6, int arg7) { }  // renderItem
    public class_1087 method_4019(class_1799 arg0, class_1937 arg1, class_1309 arg2, int arg3) { return models.get(arg0.method_7909()); }  // getModel
    public static class_4588 method_29711(class_4597 arg0, class_1921 arg1, boolean arg2, boolean arg3) { return arg0.getBuffer(arg1); }  // getDirectItemGlintConsumer
}
