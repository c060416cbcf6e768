// Stand-in for Minecraft's structure.pool.SinglePoolElement.
package net.minecraft;

public class class_3781 extends class_3784 {  // SinglePoolElement
    public final com.mojang.datafixers.util.Either<class_2960, class_3499> field_24015;  // location

    public class_3781(com.mojang.datafixers.util.Either<class_2960, class_3499> location) {
        this.field_24015 = location;
    }
}
