// Stand-in for Fabric API's FabricIngredient.
package net.fabricmc.fabric.api.recipe.v1.ingredient;

public interface FabricIngredient {
    default CustomIngredient getCustomIngredient() {
        return null;
    }

    default boolean requiresTesting() {
        CustomIngredient custom = getCustomIngredient();
        return custom != null && custom.requiresTesting();
    }
}
