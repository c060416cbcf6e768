// Stand-in for Minecraft's item.map.MapDecorationType.
package net.minecraft;

public record class_9428(class_2960 assetId, boolean showOnItemFrame, int mapColor, boolean explorationMapElement, boolean trackCount) {  // MapDecorationType
}
