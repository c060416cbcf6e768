// Stand-in for Fabric API's FabricIngredient.
package net.fabricmc.fabric.api.recipe.v1.ingredient;

public interface FabricIngredient {
    default CustomIngredient getCustomIngredient() {
        return null;
    }
}
