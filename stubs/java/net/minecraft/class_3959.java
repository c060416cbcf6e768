// Stand-in for Minecraft's world.RaycastContext.
package net.minecraft;

public class class_3959 {  // RaycastContext
    public final class_243 start;
    public final class_243 end;
    public final class_3959.class_3960 shapeType;
    public final class_3959.class_242 fluid;
    public final class_3726 shapeContext;

    public class_3959(class_243 start, class_243 end, class_3959.class_3960 shapeType, class_3959.class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluid = fluidHandling;
        this.shapeContext = class_3726.method_16195(entity);
    }

    public enum class_242 {  // RaycastContext$FluidHandling
        field_1348, field_1345;
    }

    public enum class_3960 implements class_3959.class_3961 {  // RaycastContext$ShapeType
        field_17558, field_17559;

        public class_265 get(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            return this == field_17558 ? state.method_26220(world, pos) : state.method_26204().method_9530(state, world, pos, context);
        }
    }

    public interface class_3961 {  // RaycastContext$ShapeProvider
        class_265 get(class_2680 state, class_1922 world, class_2338 pos, class_3726 context);
    }
}
