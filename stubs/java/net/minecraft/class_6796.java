// Stand-in for Minecraft's world.gen.feature.PlacedFeature.
package net.minecraft;

public final class class_6796 {  // PlacedFeature
}
