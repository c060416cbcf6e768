// Stand-in for Minecraft's client.option.KeyBinding.
package net.minecraft;

public class class_304 {  // KeyBinding
    private int timesPressed;

    public class_304(java.lang.String translationKey, int code, java.lang.String category) { }
    public void press() { timesPressed++; }
    public boolean method_1436() {  // wasPressed
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
