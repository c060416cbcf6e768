// Stand-in for Minecraft's client.option.KeyBinding.
package net.minecraft;

public class class_304 {  // KeyBinding
    private final java.lang.String translationKey;
    private final int defaultKey;
    private final java.lang.String category;
    private int timesPressed;

    public class_304(java.lang.String translationKey, int code, java.lang.String category) { this.translationKey = translationKey; this.defaultKey = code; this.category = category; }
    public void press() { timesPressed++; }
    public boolean method_1436() {  // wasPressed
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
