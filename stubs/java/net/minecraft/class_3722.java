// Stand-in for Minecraft's block.entity.LecternBlockEntity.
package net.minecraft;

public class class_3722 extends class_2586 {  // LecternBlockEntity
    public class_3722(class_2338 pos, class_2680 state) {
        super(null, pos, state);
    }
}
