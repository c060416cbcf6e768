// Stand-in for Minecraft's resource.featuretoggle.FeatureFlags.
package net.minecraft;

public class class_7701 {  // FeatureFlags
    public static final class_7699 field_40182 = new class_7699();  // VANILLA_FEATURES
}
