// Stand-in for Minecraft's client.network.ClientPlayNetworkHandler.
package net.minecraft;

public class class_634 {  // ClientPlayNetworkHandler
}
