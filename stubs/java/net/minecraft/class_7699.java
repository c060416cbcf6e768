// Stand-in for Minecraft's resource.featuretoggle.FeatureSet.
package net.minecraft;

public final class class_7699 {  // FeatureSet
}
