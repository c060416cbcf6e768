// Stand-in for tough_environment's tag.ModTags.
package org.btwr.tough_environment.tag;

import net.minecraft.*;

public class ModTags {
    public static class Blocks {
        public static final class_6862<class_2248> INCORRECT_FOR_DIAMOND_CHISEL = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("tough_environment", "incorrect_for_diamond_chisel"));
    }

    public static class Items {
        public static final class_6862<class_1792> MORTARING_ITEMS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("tough_environment", "mortaring_items"));
    }
}
