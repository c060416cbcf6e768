// Stand-in for Minecraft's entity.damage.DamageType.
package net.minecraft;

public class class_8110 {  // DamageType
}
