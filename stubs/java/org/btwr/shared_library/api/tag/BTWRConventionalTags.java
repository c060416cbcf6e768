// Stand-in for btwr shared library's api.tag.BTWRConventionalTags.
package org.btwr.shared_library.api.tag;

import net.minecraft.*;

public class BTWRConventionalTags {
    public static class Blocks {
        public static final class_6862<class_2248> STUMP_BLOCKS = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("c", "stump_blocks"));
        public static final class_6862<class_2248> WEB_BLOCKS = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("c", "web_blocks"));
    }
}
