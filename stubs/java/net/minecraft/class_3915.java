// Stand-in for Minecraft's screen.Property.
package net.minecraft;

public abstract class class_3915 {  // Property
    public static class_3915 method_17403() {  // create
        return new class_3915() {
            int value;
            public int method_17407() { return value; }
            public void method_17404(int arg0) { value = arg0; }
        };
    }
    public abstract int method_17407();  // get
    public abstract void method_17404(int arg0);  // set
}
