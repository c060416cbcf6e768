// Stand-in for Minecraft's client.item.CompassAnglePredicateProvider.
package net.minecraft;

public class class_7391 implements class_6395 {  // CompassAnglePredicateProvider
    public final class_7391.class_7392 compassTarget;

    public class_7391(class_7391.class_7392 compassTarget) {
        this.compassTarget = compassTarget;
    }

    public float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed) { return 0.0F; }

    @FunctionalInterface
    public interface class_7392 {  // CompassAnglePredicateProvider$CompassTarget
        class_4208 getPos(class_638 world, class_1799 stack, class_1297 holder);
    }
}
