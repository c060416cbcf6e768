package ixveren.java.enchanter;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/** The Infernal Enchanter's block entity; it holds no state, and carries the floating skull renderer. */
public class InfernalEnchanterBlockEntity extends class_2586 {

    public InfernalEnchanterBlockEntity(class_2338 pos, class_2680 state) {
        super(EnchanterRegistry.INFERNAL_ENCHANTER_BE, pos, state);
    }
}
