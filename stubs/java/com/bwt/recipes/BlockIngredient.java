// Stand-in for Better With Time's recipes.BlockIngredient.
package com.bwt.recipes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import net.minecraft.*;

public record BlockIngredient(Optional<class_2248> optionalBlock, Optional<class_6862<class_2248>> optionalBlockTagKey) {
    // {"block": id} or {"tag": id}
    public static final Codec<BlockIngredient> CODEC = RecordCodecBuilder.create(i -> i.group(
            class_7923.field_41175.method_39673().optionalFieldOf("block").forGetter(BlockIngredient::optionalBlock),
            class_2960.field_25139.<class_6862<class_2248>>xmap(id -> class_6862.method_40092(class_7924.field_41254, id), class_6862::comp_327)
                    .optionalFieldOf("tag").forGetter(BlockIngredient::optionalBlockTagKey)
    ).apply(i, BlockIngredient::new));
}
