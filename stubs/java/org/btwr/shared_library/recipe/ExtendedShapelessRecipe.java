// Stand-in for btwr shared library's recipe.ExtendedShapelessRecipe.
package org.btwr.shared_library.recipe;

import net.minecraft.*;

public class ExtendedShapelessRecipe extends class_1867 {
    public final int toolDamage;
    public final class_2371<class_1799> additionalDrops;

    public ExtendedShapelessRecipe(String group, class_7710 category, class_1799 result, class_2371<class_1856> ingredients, int toolDamage, class_2371<class_1799> additionalDrops) {
        super(group, category, result, ingredients);
        this.toolDamage = toolDamage;
        this.additionalDrops = additionalDrops;
    }

    public class_1799 getResult() {
        return this.result;
    }

    public class_2371<class_1799> getAdditionalDrops() {
        return this.additionalDrops;
    }

    public int getToolDamage() {
        return this.toolDamage;
    }
}
