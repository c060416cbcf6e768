/*
 * Crafting rule that turns one class_1802.field_8449 item surrounded by eight different explorer
 * maps into the stronghold map placeholder. The overridden callbacks forward to matches, assemble
 * and getRemainingItems. matches checks each outer cell with
 * CartographerTrades.identifyExplorerMap against StrongholdMap.requiredMapNames, and assemble
 * returns StrongholdMap.unresolved(). method_8119 hands back StrongholdMap.SERIALIZER, so
 * StrongholdMap.register must have run first.
 */
package ixveren.java.map;

import ixveren.java.villager.CartographerTrades;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;

public class StrongholdMapRecipe extends class_1852 {

    public StrongholdMapRecipe(class_7710 category) {
        super(category);
    }

    // An eye of ender in the centre, ringed by eight distinct explorer maps
    public boolean matches(class_9694 input, class_1937 level) {
        // Only an exact 3x3 input can match, although method_8113 accepts any grid at least 3 by
        // 3.
        if (input.method_59991() != 3 || input.method_59992() != 3) {
            return false;
        }
        if (!input.method_59985(1, 1).method_31574(class_1802.field_8449)) {
            return false;
        }

        // If the required list is not eight distinct names nothing can match; a duplicate key from
        // displayTable, for example, leaves seven in the set.
        List<String> required = StrongholdMap.requiredMapNames();
        if (required.size() != 8) {
            return false;
        }
        Set<String> wanted = new HashSet<>(required);
        if (wanted.size() != 8) {
            return false;
        }
        Set<String> seen = new HashSet<>();
        // The outer cells may hold the maps in any arrangement; a null name, an unwanted name or a
        // second copy of one map rejects the grid, e.g. two equal explorer maps fail at seen.add.
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 3; ++x) {
                if (x == 1 && y == 1) {
                    continue;
                }
                class_1799 stack = input.method_59985(x, y);
                String name = CartographerTrades.identifyExplorerMap(stack, level);
                if (name == null || !wanted.contains(name) || !seen.add(name)) {
                    return false;
                }
            }
        }
        // Eight cells each added a new wanted name, so this holds whenever the loop completes.
        return seen.size() == 8;
    }

    /**
     * Grid contents are ignored: the output is the placeholder, or an empty stack before register,
     * and the real map is made later by the item's tick.
     */
    public class_1799 assemble(class_9694 input, class_7225.class_7874 registries) {
        return StrongholdMap.unresolved();
    }

    /**
     * One empty entry per slot count from method_59983, so crafting leaves nothing behind in the
     * grid.
     */
    public class_2371<class_1799> getRemainingItems(class_9694 input) {
        return class_2371.method_10213(input.method_59983(), class_1799.field_8037);
    }

    @Override
    public boolean method_8113(int width, int height) {
        return width >= 3 && height >= 3;
    }

    /**
     * The serializer stored by StrongholdMap.register, null before that runs.
     */
    @Override
    public class_1865<?> method_8119() {
        return StrongholdMap.SERIALIZER;
    }

    /**
     * This and the overrides below only forward to the named methods above, which hold the logic.
     */
    @Override
    public class_2371<class_1799> method_8111(class_9694 input) {
        return getRemainingItems(input);
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) {
        return assemble(input, registries);
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 level) {
        return matches(input, level);
    }
}
