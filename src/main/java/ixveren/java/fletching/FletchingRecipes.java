package ixveren.java.fletching;

import com.bwt.items.BwtItems;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_9334;

/**
 * The Fletching Table's recipe table.
 *
 * A recipe is a <em>shape</em>: matching is done against the slot contents
 * with these predicates rather than through recipe inputs.
 */
public final class FletchingRecipes {

    private FletchingRecipes() {}

    /** A matched shape and what tip it carries. */
    public record Shape(String id, Tip tip, boolean needsPotion, net.minecraft.class_1792 result,
            int count) {}

    public enum Tip {
        FLINT,
        BROADHEAD
    }

    /*
     * A null result item stands for BWT's broadhead arrow, which
     * {@link #resultOf} looks up on use.
     */
    public static final List<Shape> ALL = List.of(
            new Shape("arrow", Tip.FLINT, false, class_1802.field_8107, 3),
            new Shape("broadhead_arrow", Tip.BROADHEAD, false, null, 6),
            new Shape("tipped_arrow", Tip.BROADHEAD, true, class_1802.field_8087, 6));

    /**
     * What a shape crafts into; a null result means BWT's broadhead arrow.
     */
    public static net.minecraft.class_1792 resultOf(Shape shape) {
        // The BWT item is read on every call rather than stored in ALL.
        return shape.result() != null ? shape.result() : BwtItems.broadheadArrowItem;
    }

    /** The BWT broadhead. */
    public static net.minecraft.class_1792 broadhead() {
        return BwtItems.broadheadItem;
    }

    public static boolean matchesTip(Tip tip, class_1799 stack) {
        return switch (tip) {
            case FLINT -> stack.method_31574(class_1802.field_8145);
            case BROADHEAD -> stack.method_31574(broadhead());
        };
    }

    /**
     * A stick, and only a stick.
     */
    public static boolean isShaft(class_1799 stack) {
        return stack.method_31574(class_1802.field_8600);
    }

    /**
     * One of the three vanilla potion items.
     */
    public static boolean isPotion(class_1799 stack) {
        return stack.method_31574(class_1802.field_8574)
                || stack.method_31574(class_1802.field_8436)
                || stack.method_31574(class_1802.field_8150);
    }

    /**
     * The shape the four slots describe, or {@code null} if they do not form
     * one. Feather, stick and tip are required; the potion is optional.
     */
    public static Shape find(class_1799 feather, class_1799 shaft, class_1799 tip, class_1799 potion) {
        // The tip is only checked for non-empty here. Which tip it is gets matched per shape
        // below.
        if (!feather.method_31574(class_1802.field_8153) || !isShaft(shaft) || tip.method_7960()) {
            return null;
        }

        boolean hasPotion = !potion.method_7960();
        // Any non-potion item in the potion slot blocks every shape.
        if (hasPotion && !isPotion(potion)) {
            return null;
        }

        for (Shape shape : ALL) {
            // The potion flag must match exactly. Flint with a potion matches nothing, and a
            // broadhead picks the tipped or plain shape by the potion alone. The first match in
            // ALL wins.
            if (shape.needsPotion() != hasPotion) {
                continue;
            }
            if (!matchesTip(shape.tip(), tip)) {
                continue;
            }
            return shape;
        }
        return null;
    }

    /**
     * Builds the result stack, copying the potion's contents onto it for the
     * tipped arrow.
     */
    public static class_1799 assemble(Shape shape, class_1799 potion) {
        net.minecraft.class_1792 result = resultOf(shape);
        // This is reached only if BWT's broadhead arrow item is null, and it then yields an empty
        // result.
        if (result == null) {
            return class_1799.field_8037;
        }

        // The count is the shape's fixed yield: 3 for the arrow, 6 for both broadhead shapes.
        class_1799 out = new class_1799(result, shape.count());

        if (shape.needsPotion()) {
            class_1844 contents = potion.method_57824(class_9334.field_49651);
            // A potion without this component gives a tipped arrow with no contents rather than no
            // result.
            if (contents != null) {
                out.method_57379(class_9334.field_49651, contents);
            }
        }
        return out;
    }
}
