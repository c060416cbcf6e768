// Stand-in for Minecraft's client.model.Model.
package net.minecraft;

import java.util.function.Function;

public abstract class class_3879 {  // Model
    public final Function<class_2960, class_1921> layerFactory;

    public class_3879(Function<class_2960, class_1921> layerFactory) {
        this.layerFactory = layerFactory;
    }

    public class_1921 method_23500(class_2960 arg0) { return layerFactory.apply(arg0); }  // getLayer
    public void method_60879(class_4587 arg0, class_4588 arg1, int arg2, int arg3) { method_2828(arg0, arg1, arg2, arg3, -1); }  // render
    public void method_2828(class_4587 arg0, class_4588 arg1, int arg2, int arg3, int arg4) { }  // render
}
