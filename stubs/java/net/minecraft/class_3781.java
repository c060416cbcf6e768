// Stand-in for Minecraft's structure.pool.SinglePoolElement.
package net.minecraft;

public class class_3781 extends class_3784 {  // SinglePoolElement
    public final com.mojang.datafixers.util.Either<class_2960, class_3499> field_24015;  // location
    public final java.util.List<class_3491> processors;

    public class_3781(com.mojang.datafixers.util.Either<class_2960, class_3499> location, java.util.List<class_3491> processors) {
        this.field_24015 = location;
        this.processors = processors;
    }

    // generate: the template placed with the pool's processors, clipped to the chunk's box.
    public boolean method_16626(class_3485 arg0, class_5281 arg1, class_5138 arg2, class_2794 arg3, class_2338 arg4, class_2338 arg5, class_2470 arg6, class_3341 arg7, class_5819 arg8, boolean arg9) {
        class_3499 template = field_24015.map(arg0::method_15091, t -> t);
        class_3492 data = new class_3492().method_15126(arg7);
        processors.forEach(data::method_16184);
        return template.method_15172(arg1, arg4, arg5, data, arg8, 18);
    }
}
