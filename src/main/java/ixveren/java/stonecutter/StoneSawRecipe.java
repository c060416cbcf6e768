package ixveren.java.stonecutter;

import com.bwt.recipes.BlockIngredient;
import com.bwt.recipes.saw.SawRecipe;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1865;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * What the stonecutter saw cuts the block in front of it into: bwt's saw recipe with its own type.
 * In JSON: {@code {"type": "better-than-ocelots:stone_saw", "ingredient": "minecraft:stone" or "#minecraft:...",
 * "results": [{"id": "...", "count": n}]}}.
 */
public class StoneSawRecipe extends SawRecipe {
    /** A block id, or a block tag id after {@code #}. */
    public static final Codec<String> INGREDIENT_CODEC = Codec.STRING.validate(s -> parse(s) != null
            ? DataResult.success(s) : DataResult.error(() -> "Unknown block or bad tag id: " + s));

    public static final MapCodec<StoneSawRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            INGREDIENT_CODEC.fieldOf("ingredient").forGetter(StoneSawRecipe::ingredientId),
            class_1799.field_49266.listOf().fieldOf("results").forGetter(SawRecipe::getResults)
    ).apply(instance, StoneSawRecipe::new));

    /** Results travel as item id and count. */
    public static final class_9139<class_9129, StoneSawRecipe> PACKET_CODEC = class_9139.method_56437(StoneSawRecipe::write, StoneSawRecipe::read);

    private final String ingredientId;

    public StoneSawRecipe(String ingredientId, List<class_1799> results) {
        super(parse(ingredientId), List.copyOf(results));
        this.ingredientId = ingredientId;
    }

    public String ingredientId() {
        return ingredientId;
    }

    /** Null for a block id that is not registered or an id that does not parse. */
    static BlockIngredient parse(String id) {
        boolean tag = id.startsWith("#");
        class_2960 key = class_2960.method_12829(tag ? id.substring(1) : id);
        if (key == null) return null;
        if (tag) return new BlockIngredient(Optional.empty(), Optional.of(class_6862.method_40092(class_7923.field_41175.method_30517(), key)));
        Optional<class_2248> block = class_7923.field_41175.method_17966(key);
        return block.isPresent() ? new BlockIngredient(block, Optional.empty()) : null;
    }

    private static void write(class_9129 buf, StoneSawRecipe recipe) {
        buf.method_10788(recipe.ingredientId, 32767);
        buf.method_10804(recipe.getResults().size());
        for (class_1799 stack : recipe.getResults()) {
            buf.method_10788(class_7923.field_41178.method_10221(stack.method_7909()).toString(), 32767);
            buf.method_10804(stack.method_7947());
        }
    }

    private static StoneSawRecipe read(class_9129 buf) {
        String ingredient = buf.method_10800(32767);
        int n = buf.method_10816();
        List<class_1799> results = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            class_2960 id = class_2960.method_12829(buf.method_10800(32767));
            class_1792 item = id == null ? class_1802.field_8162 : class_7923.field_41178.method_17966(id).orElse(class_1802.field_8162);
            results.add(new class_1799(item, buf.method_10816()));
        }
        return new StoneSawRecipe(ingredient, results);
    }

    @Override
    public class_1865<?> method_8119() {
        return StoneCutting.SERIALIZER;
    }

    @Override
    public class_3956<?> method_17716() {
        return StoneCutting.TYPE;
    }

    /** The recipe serializer: the map codec reads the JSON, the packet codec carries the recipe to clients. */
    public static final class Serializer implements class_1865<StoneSawRecipe> {
        @Override
        public MapCodec<StoneSawRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, StoneSawRecipe> method_56104() {
            return PACKET_CODEC;
        }
    }
}
