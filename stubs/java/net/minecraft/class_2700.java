// Stand-in for Minecraft's block.pattern.BlockPattern.
package net.minecraft;

import java.util.Map;
import java.util.function.Predicate;

public class class_2700 {  // BlockPattern
    public final String[] rows;  // top row first, as the pattern builder's aisle
    public final Map<Character, Predicate<class_2680>> keys;

    public class_2700(String[] rows, Map<Character, Predicate<class_2680>> keys) { this.rows = rows; this.keys = keys; }

    // searchAround: the pattern standing upright, facing along either horizontal axis, with any of its cells at the position.
    public class_2700.class_2702 method_11708(class_4538 arg0, class_2338 arg1) {
        for (class_2350 across : new class_2350[] {class_2350.field_11034, class_2350.field_11035})
            for (int row = 0; row < rows.length; row++)
                for (int column = 0; column < rows[row].length(); column++) {
                    class_2338 topLeft = arg1.method_10069(-across.method_10148() * column, row, -across.method_10165() * column);
                    class_2702 result = new class_2702(topLeft, across, rows.length, rows[0].length());
                    if (matches(arg0, result)) return result;
                }
        return null;
    }

    private boolean matches(class_4538 world, class_2702 result) {
        for (int row = 0; row < rows.length; row++)
            for (int column = 0; column < rows[row].length(); column++)
                if (!keys.get(rows[row].charAt(column)).test(world.method_8320(result.method_11717(column, row)))) return false;
        return true;
    }

    public static class class_2701 {  // BlockPattern$BlockStateCacheLoader
    }

    public static class class_2702 {  // BlockPattern$Result
        public final class_2338 topLeft;
        public final class_2350 across;
        public final int height, width;

        public class_2702(class_2338 topLeft, class_2350 across, int height, int width) { this.topLeft = topLeft; this.across = across; this.height = height; this.width = width; }
        // translate: the position of a cell, by column and row.
        public class_2338 method_11717(int column, int row) { return topLeft.method_10069(across.method_10148() * column, -row, across.method_10165() * column); }
    }
}
