// Stand-in for Fabric API's CustomIngredientSerializer.
package net.fabricmc.fabric.api.recipe.v1.ingredient;

import com.mojang.serialization.MapCodec;
import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface CustomIngredientSerializer<T extends CustomIngredient> {
    class_2960 getIdentifier();

    MapCodec<T> getCodec(boolean allowEmpty);

    class_9139<class_9129, T> getPacketCodec();
}
