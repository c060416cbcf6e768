// Stand-in for Minecraft's client.util.math.MatrixStack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {  // MatrixStack
    public final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.addLast(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    public void method_22903() {  // push
        class_4665 top = stack.getLast();
        stack.addLast(new class_4665(new Matrix4f(top.positionMatrix), new Matrix3f(top.normalMatrix)));
    }
    public void method_22904(double arg0, double arg1, double arg2) { method_46416((float) arg0, (float) arg1, (float) arg2); }  // translate
    public void method_46416(float arg0, float arg1, float arg2) { stack.getLast().positionMatrix.translate(arg0, arg1, arg2); }  // translate
    public void method_22907(Quaternionf arg0) {  // multiply
        stack.getLast().positionMatrix.rotate(arg0);
        stack.getLast().normalMatrix.rotate(arg0);
    }
    public void method_22909() { stack.removeLast(); }  // pop
    public void method_22905(float arg0, float arg1, float arg2) { stack.getLast().positionMatrix.scale(arg0, arg1, arg2); }  // scale
    public class_4587.class_4665 method_23760() { return stack.getLast(); }  // peek

    public static final class class_4665 {  // MatrixStack$Entry
        public final Matrix4f positionMatrix;
        public final Matrix3f normalMatrix;

        public class_4665(Matrix4f positionMatrix, Matrix3f normalMatrix) {
            this.positionMatrix = positionMatrix;
            this.normalMatrix = normalMatrix;
        }
    }
}
