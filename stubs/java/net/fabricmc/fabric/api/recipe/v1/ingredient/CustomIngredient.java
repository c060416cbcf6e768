// Stand-in for Fabric API's CustomIngredient.
package net.fabricmc.fabric.api.recipe.v1.ingredient;

public interface CustomIngredient {
}
