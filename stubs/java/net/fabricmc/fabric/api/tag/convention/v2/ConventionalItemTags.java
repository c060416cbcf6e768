// Stand-in for Fabric API's ConventionalItemTags.
package net.fabricmc.fabric.api.tag.convention.v2;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class ConventionalItemTags {
    private ConventionalItemTags() {
    }

    public static final class_6862<class_1792> RAW_MEAT_FOODS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", "foods/raw_meat"));
    public static final class_6862<class_1792> COOKED_MEAT_FOODS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", "foods/cooked_meat"));
}
