// Stand-in for Minecraft's block.pattern.BlockPattern.
package net.minecraft;

public class class_2700 {  // BlockPattern
    public class_2700.class_2702 method_11708(class_4538 arg0, class_2338 arg1) { return null; }  // searchAround

    public static class class_2701 {  // BlockPattern$BlockStateCacheLoader
    }

    public static class class_2702 {  // BlockPattern$Result
    }
}
