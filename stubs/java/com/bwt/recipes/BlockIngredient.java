// Stand-in for Better With Time's recipes.BlockIngredient.
package com.bwt.recipes;

import java.util.Optional;
import net.minecraft.*;

public record BlockIngredient(Optional<class_2248> optionalBlock, Optional<class_6862<class_2248>> optionalBlockTagKey) {
}
