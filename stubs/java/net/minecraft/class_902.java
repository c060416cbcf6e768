// Stand-in for Minecraft's client.render.entity.ExperienceOrbEntityRenderer.
package net.minecraft;

public class class_902 extends class_897<class_1303> {  // ExperienceOrbEntityRenderer
    public class_902(class_5617.class_5618 context) {
        super(context);
    }

    public void method_3936(class_1303 arg0, float arg1, float arg2, class_4587 arg3, class_4597 arg4, int arg5) { method_3966(arg0, arg1, arg2, arg3, arg4, arg5); }  // render
    // render: the orb's quad, its colour pulsing between green and yellow with the orb's age.
    public void method_3966(class_1303 arg0, float arg1, float arg2, class_4587 arg3, class_4597 arg4, int arg5) {  // render
        float time = (arg0.field_6012 + arg2) / 2.0F;
        int red = (int) ((Math.sin(time) + 1.0F) * 0.5F * 255.0F);
        int blue = (int) ((Math.sin(time + 4.1887903F) + 1.0F) * 0.1F * 255.0F);
        class_4588 consumer = arg4.getBuffer(class_1921.method_23580(method_3931(arg0)));
        class_4587.class_4665 entry = arg3.method_23760();
        method_23171(consumer, entry, -0.5F, -0.25F, red, 255, blue, 0.0F, 1.0F, arg5);
        method_23171(consumer, entry, 0.5F, -0.25F, red, 255, blue, 1.0F, 1.0F, arg5);
        method_23171(consumer, entry, 0.5F, 0.75F, red, 255, blue, 1.0F, 0.0F, arg5);
        method_23171(consumer, entry, -0.5F, 0.75F, red, 255, blue, 0.0F, 0.0F, arg5);
    }
    public void method_23171(class_4588 arg0, class_4587.class_4665 arg1, float arg2, float arg3, int arg4, int arg5, int arg6, float arg7, float arg8, int arg9) {  // vertex
        arg0.method_56824(arg1, arg2, arg3, 0.0F).method_1336(arg4, arg5, arg6, 128).method_22913(arg7, arg8)
                .method_22922(class_4608.field_21444).method_60803(arg9).method_60831(arg1, 0.0F, 1.0F, 0.0F);
    }
    public class_2960 method_3931(class_1303 entity) { return class_2960.method_60656("textures/entity/experience_orb.png"); }  // getTexture
}
