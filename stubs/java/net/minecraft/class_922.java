// Stand-in for Minecraft's client.render.entity.LivingEntityRenderer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {  // LivingEntityRenderer
    public M model;
    public final List<class_3887<T, M>> features = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public M method_4038() { return model; }  // getModel
    public void method_3936(T arg0, float arg1, float arg2, class_4587 arg3, class_4597 arg4, int arg5) { method_4054(arg0, arg1, arg2, arg3, arg4, arg5); }  // render
    public void method_4054(T arg0, float arg1, float arg2, class_4587 arg3, class_4597 arg4, int arg5) {  // render
        arg3.method_22903();
        arg3.method_22905(-1.0F, -1.0F, 1.0F);
        method_4042(arg0, arg3, arg2);
        arg3.method_46416(0.0F, -1.501F, 0.0F);
        class_2960 texture = method_3931(arg0);
        if (texture != null && !arg0.method_5767()) model.method_60879(arg3, arg4.getBuffer(model.method_23500(texture)), arg5, class_4608.field_21444);
        for (class_3887<T, M> feature : features) {
            feature.method_4199(arg3, arg4, arg5, arg0, 0.0F, 0.0F, arg2, 0.0F, 0.0F, 0.0F);
        }
        arg3.method_22909();
    }
    public void method_4042(T arg0, class_4587 arg1, float arg2) { }  // scale
    public boolean method_4046(class_3887<T, M> arg0) { return features.add(arg0); }  // addFeature
}
