// Stand-in for Minecraft's client.option.GameOptions.
package net.minecraft;

public class class_315 {  // GameOptions
    public final class_304 field_1886 = new class_304("key.attack", 0, "key.categories.gameplay");  // attackKey
    public class_5498 perspective = class_5498.field_26664;
    public int viewDistance = 12;
    public final java.util.List<java.lang.String> resourcePacks = new java.util.ArrayList<>();

    public class_5498 method_31044() { return perspective; }  // getPerspective
}
