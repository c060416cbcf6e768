// Stand-in for btwr_ds' main entrypoint (the mod is named by id only): registers the btwr_ds items the mod's jobs read.
package org.btwr.ds;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class BtwrDs implements ModInitializer {
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("btwr_ds", "soul_flux"), new class_1792(new class_1792.class_1793()));
    }
}
