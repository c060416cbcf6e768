// Stand-in for btwr shared library's recipe.ExtendedShapelessRecipe.
package org.btwr.shared_library.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.*;

public class ExtendedShapelessRecipe extends class_1867 {
    // {"group": text, "category": name, "result": stack, "ingredients": [ingredient], "tool_damage": n, "additional_drops": [stack]}
    public static final MapCodec<ExtendedShapelessRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.STRING.optionalFieldOf("group", "").forGetter(class_1867::method_8112),
            class_7710.CODEC.optionalFieldOf("category", class_7710.MISC).forGetter(class_1867::method_45441),
            class_1799.field_49266.fieldOf("result").forGetter(ExtendedShapelessRecipe::getResult),
            class_1856.field_46096.listOf().fieldOf("ingredients").forGetter(class_1867::method_8117),
            Codec.INT.optionalFieldOf("tool_damage", 0).forGetter(ExtendedShapelessRecipe::getToolDamage),
            class_1799.field_49266.listOf().optionalFieldOf("additional_drops", java.util.List.of()).forGetter(ExtendedShapelessRecipe::getAdditionalDrops)
    ).apply(i, (group, category, result, ingredients, toolDamage, drops) -> new ExtendedShapelessRecipe(group, category, result,
            class_2371.method_10212(class_1856.method_8091(), ingredients.toArray(class_1856[]::new)), toolDamage,
            class_2371.method_10212(class_1799.field_8037, drops.toArray(class_1799[]::new)))));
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

    // getRemainder: the tool stays in the grid, worn by the recipe's tool damage; a worn-out tool is gone.
    public class_2371<class_1799> method_8111(class_9694 input) {
        class_2371<class_1799> left = class_2371.method_10213(input.method_59983(), class_1799.field_8037);
        for (int i = 0; i < left.size(); i++) {
            if (!input.method_59984(i).method_7963()) continue;
            class_1799 tool = input.method_59984(i).method_7972();
            tool.method_7974(tool.method_7919() + toolDamage);
            if (tool.method_7919() < tool.method_7936()) left.set(i, tool);
        }
        return left;
    }
}
