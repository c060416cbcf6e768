// Stand-in for self_sustainable's tag.ModTags.
package org.btwr.self_sustainable.tag;

import net.minecraft.*;

public class ModTags {
    public static class Items {
        public static final class_6862<class_1792> DIRECT_IGNITERS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("self_sustainable", "direct_igniters"));
    }
}
