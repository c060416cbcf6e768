// Stand-in for btwr shared library's main entrypoint: registers its recipe serializer.
package org.btwr.shared_library;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import org.btwr.shared_library.recipe.ExtendedShapelessRecipe;

public class SharedLibrary implements ModInitializer {
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("btwr_sl", "extended_shapeless"), (class_1865<ExtendedShapelessRecipe>) () -> ExtendedShapelessRecipe.CODEC);
    }
}
