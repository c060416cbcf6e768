package ixveren.java.client.compat.rei;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Slot;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/**
 * Generic recipe category: lays out a {@link BtoRecipeDisplay} (input grid / output grid / centred
 * process icon / optional fuel slot / captions) on a slot grid. Categories differ only in their id,
 * heading, icon and icon style.
 */
@Environment(EnvType.CLIENT)
public class BtoRecipeCategory implements DisplayCategory<BtoRecipeDisplay> {

    /** Which process icon the centre of the cell draws. */
    @Environment(EnvType.CLIENT)
    public enum ProcessIcon { ARROW, FIRE, NONE }

    /**
     * Slots are laid out STEP = 20 px apart, so a row of n slots spans 20n - 2 px because the last
     * gap is not drawn.
     */
    private static final int SLOT_SIZE = 18;
    private static final int SLOT_GAP = 2;
    /** Distance between neighbouring slots (one {@link #SLOT_SIZE} plus a {@link #SLOT_GAP}). */
    private static final int STEP = SLOT_SIZE + SLOT_GAP;
    /** vertical advance between captions. */
    private static final int LINE = 10;
    /** Default input-grid capacity (columns x rows). */
    private static final int DEFAULT_MAX_COLUMNS = 3;
    private static final int DEFAULT_MAX_ROWS = 3;

    private final CategoryIdentifier<BtoRecipeDisplay> id;
    private final class_2561 title;
    private final Renderer icon;
    private final ProcessIcon processIcon;
    private final double animationDurationTicks;
    private final Function<BtoRecipeDisplay, class_2561> caption;
    private final Function<BtoRecipeDisplay, class_2561> subCaption;
    private final int maxColumns;
    private final int maxRows;

    /** Convenience: just an id, heading and icon - an arrow between the input grid and the outputs. */
    public BtoRecipeCategory(CategoryIdentifier<BtoRecipeDisplay> id, class_2561 title, Renderer icon) {
        // The animation defaults to 100 ticks. There is no caption, and the input box is the
        // default 3 x 3.
        this(id, title, icon, ProcessIcon.ARROW, 100.0, null);
    }

    /** With a chosen process icon and animation length. */
    public BtoRecipeCategory(CategoryIdentifier<BtoRecipeDisplay> id, class_2561 title, Renderer icon,
                             ProcessIcon processIcon, double animationDurationTicks) {
        this(id, title, icon, processIcon, animationDurationTicks, null);
    }

    /** As above but with a per-display caption under the process icon. */
    public BtoRecipeCategory(CategoryIdentifier<BtoRecipeDisplay> id, class_2561 title, Renderer icon,
                             ProcessIcon processIcon, double animationDurationTicks,
                             Function<BtoRecipeDisplay, class_2561> caption) {
        this(id, title, icon, processIcon, animationDurationTicks, caption, null, DEFAULT_MAX_COLUMNS, DEFAULT_MAX_ROWS);
    }

    /** As above but with a per-display caption and sub-caption. */
    public BtoRecipeCategory(CategoryIdentifier<BtoRecipeDisplay> id, class_2561 title, Renderer icon,
                             ProcessIcon processIcon, double animationDurationTicks,
                             Function<BtoRecipeDisplay, class_2561> caption,
                             Function<BtoRecipeDisplay, class_2561> subCaption) {
        this(id, title, icon, processIcon, animationDurationTicks, caption, subCaption, DEFAULT_MAX_COLUMNS, DEFAULT_MAX_ROWS);
    }

    /** As above but with a custom input-grid capacity. */
    public BtoRecipeCategory(CategoryIdentifier<BtoRecipeDisplay> id, class_2561 title, Renderer icon,
                             ProcessIcon processIcon, double animationDurationTicks,
                             Function<BtoRecipeDisplay, class_2561> caption, int maxColumns, int maxRows) {
        this(id, title, icon, processIcon, animationDurationTicks, caption, null, maxColumns, maxRows);
    }

    /** As above but with a caption, sub-caption and a custom input-grid capacity. */
    public BtoRecipeCategory(CategoryIdentifier<BtoRecipeDisplay> id, class_2561 title, Renderer icon,
                             ProcessIcon processIcon, double animationDurationTicks,
                             Function<BtoRecipeDisplay, class_2561> caption,
                             Function<BtoRecipeDisplay, class_2561> subCaption, int maxColumns, int maxRows) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.processIcon = processIcon;
        this.animationDurationTicks = animationDurationTicks;
        this.caption = caption;
        this.subCaption = subCaption;
        // Neither capacity is checked. maxColumns becomes the addGrid row width when a display
        // gives no grid width, so it must be positive there, or the modulo by zero throws.
        this.maxColumns = maxColumns;
        this.maxRows = maxRows;
    }

    @Override
    public CategoryIdentifier<? extends BtoRecipeDisplay> getCategoryIdentifier() {
        return id;
    }

    @Override
    public class_2561 getTitle() {
        return title;
    }

    @Override
    public Renderer getIcon() {
        return icon;
    }

    /**
     * Height for the default 3 rows is 20*3 + 24 = 84. A caption adds 12 (96), and a sub-caption
     * adds 10 more (106).
     */
    @Override
    public int getDisplayHeight() {
        // Grid rows plus margin, with room for the up-to-two optional caption lines.
        return STEP * maxRows + 24 + (caption != null ? LINE + 2 : 0) + (subCaption != null ? LINE : 0);
    }

    @Override
    public List<Widget> setupDisplay(BtoRecipeDisplay display, Rectangle bounds) {
        List<Widget> widgets = new ArrayList<>();
        widgets.add(Widgets.createRecipeBase(bounds));

        List<EntryIngredient> inputs = display.getInputEntries();
        List<EntryIngredient> outputs = display.getOutputEntries();

        // The last row's trailing gap is excluded, e.g. 3 rows give 58 px. row1Y then centres that
        // height in the bounds.
        int gridHeight = STEP * maxRows - SLOT_GAP;
        int row1Y = bounds.y + (bounds.height - gridHeight) / 2;

        // Inputs fill rows of the display's own grid width, or maxColumns when it has none; an
        // explicit width is centred within the default-size input box.
        int displayGridWidth = display.getInputGridWidth();
        int inputColumns = displayGridWidth > 0 ? displayGridWidth : maxColumns;

        int inColumnStart = bounds.x + 6;
        int inRowStart = row1Y;
        // centre both the columns and the rows
        if (displayGridWidth > 0) {
            // Division is safe here because the width is positive. For example, 3 inputs at width
            // 2 give 2 rows.
            int inputRows = (int) Math.ceil((double) inputs.size() / displayGridWidth);
            // Offsets use integer division and never go negative. A grid wider than maxColumns
            // stays anchored at bounds.x + 6 and spills right instead of shifting left. For width
            // 2 in a 3-wide box the shift is (3-2)*20/2 = 10 px.
            inColumnStart += Math.max(0, maxColumns - displayGridWidth) * STEP / 2;
            inRowStart += Math.max(0, maxRows - inputRows) * STEP / 2;
        }

        addGrid(widgets, inputs, inColumnStart, inRowStart, true, inputColumns);

        // Subtracting 8 centres a 16 px icon on the middle of the bounds. The fuel slot below is
        // placed from this same point.
        int cx = bounds.x + bounds.width / 2 - 8;
        int cy = bounds.y + bounds.height / 2 - 8;
        // The process icon (arrow / flame) whose position the fuel slot hangs beneath.
        if (processIcon == ProcessIcon.FIRE) {
            widgets.add(Widgets.createBurningFire(new Point(cx, cy))
                    .animationDurationTicks(animationDurationTicks));
        } else if (processIcon == ProcessIcon.ARROW) {
            widgets.add(Widgets.createArrow(new Point(cx, cy))
                    .animationDurationTicks(animationDurationTicks));
        }

        // Optional fuel slot below the icon.
        EntryIngredient fuel = display.getFuel();
        // getFuel never returns null because the display normalises it to empty, so only emptiness
        // is tested.
        if (!fuel.isEmpty()) {
            Slot fuelSlot = Widgets.createSlot(new Point(cx - 1, cy + 20)).entries(fuel);
            fuelSlot.markInput();
            widgets.add(fuelSlot);
        }

        // At least one column, so empty outputs still give a positive width. Capped at maxColumns.
        // For example, 5 outputs with 3 columns make 3 columns by 2 rows, 58 px wide,
        // right-aligned 6 px from the edge.
        int outCols = Math.min(maxColumns, Math.max(1, outputs.size()));
        int outRowWidth = outCols * STEP - SLOT_GAP;
        int outX = bounds.x + bounds.width - 6 - outRowWidth;
        addGrid(widgets, outputs, outX, row1Y, false, outCols);

        // The caption sits 12 px above the bottom. It moves up one LINE when a sub-caption exists,
        // so the sub-caption takes the original spot.
        int captionY = bounds.y + bounds.height - 12 - (subCaption != null ? LINE : 0);
        if (caption != null) {
            // A caption function may return null for a display, which just omits that label.
            class_2561 text = caption.apply(display);
            if (text != null) {
                widgets.add(Widgets.createLabel(new Point(bounds.x + bounds.width / 2, captionY), text));
            }
        }
        if (subCaption != null) {
            class_2561 text = subCaption.apply(display);
            if (text != null) {
                widgets.add(Widgets.createLabel(new Point(bounds.x + bounds.width / 2, captionY + LINE), text));
            }
        }

        return widgets;
    }

    private void addGrid(List<Widget> widgets, List<EntryIngredient> entries, int startX, int startY,
                         boolean input, int width) {
        for (int i = 0; i < entries.size(); i++) {
            // Entries fill row-major: index i goes to column i % width, row i / width. Rows are
            // not limited by maxRows.
            int col = i % width;
            int row = (i / width);
            Point p = new Point(startX + col * STEP, startY + row * STEP);
            Slot slot = Widgets.createSlot(p).entries(entries.get(i));
            if (input) {
                slot.markInput();
            } else {
                slot.markOutput();
            }
            widgets.add(slot);
        }
    }
}
