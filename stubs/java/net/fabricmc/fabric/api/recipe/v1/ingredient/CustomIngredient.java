// Stand-in for Fabric API's CustomIngredient.
package net.fabricmc.fabric.api.recipe.v1.ingredient;

import java.util.List;
import net.minecraft.class_1799;

public interface CustomIngredient {
    boolean test(class_1799 stack);

    List<class_1799> getMatchingStacks();

    boolean requiresTesting();

    CustomIngredientSerializer<?> getSerializer();
}
