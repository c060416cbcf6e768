/*
 * Shows the menu's non-empty trade grid entries as a list of seven rows that can scroll, with a
 * level progress bar and an out-of-stock marker for the preferred slot. Every frame and every
 * mouse event first calls refreshVisible, which rebuilds a compact list of the grid indices that
 * have entries, so rows, the scroll offset and clicks always match the menu's current hints. The
 * row buttons are invisible hit zones. The screen draws each row's items itself on top of them and
 * picks a tooltip from the cursor position. Clicking a row sends its grid index to the server,
 * unless the entry is empty or exhausted.
 */
package ixveren.java.client.villager;

import ixveren.java.villager.BtwTradeMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_465;

@Environment(value=EnvType.CLIENT)
public class BtwTradeScreen
extends class_465<BtwTradeMenu> {
    private static final class_2960 VILLAGER_LOCATION = class_2960.method_60656("textures/gui/container/villager.png");

    private static final class_2960 OUT_OF_STOCK_SPRITE = class_2960.method_60656("container/villager/out_of_stock");
    private static final class_2960 EXPERIENCE_BAR_BACKGROUND_SPRITE = class_2960.method_60656("container/villager/experience_bar_background");
    private static final class_2960 EXPERIENCE_BAR_CURRENT_SPRITE = class_2960.method_60656("container/villager/experience_bar_current");
    private static final class_2960 SCROLLER_SPRITE = class_2960.method_60656("container/villager/scroller");
    private static final class_2960 SCROLLER_DISABLED_SPRITE = class_2960.method_60656("container/villager/scroller_disabled");
    private static final class_2960 TRADE_ARROW_SPRITE = class_2960.method_60656("container/villager/trade_arrow");
    private static final class_2960 TRADE_ARROW_OUT_OF_STOCK_SPRITE = class_2960.method_60656("container/villager/trade_arrow_out_of_stock");

    private static final class_2561 TRADES_LABEL = class_2561.method_43471("merchant.trades");

    /**
     * Text and marker colours as packed ints; the marker names are used as they stand.
     */
    private static final int COL_LABEL = 4210752;
    private static final int COL_MARKER_GREEN = -12590273;
    private static final int COL_MARKER_RED = -1884353;
    private static final int COL_MARKER_GOLD = -10496;

    /**
     * One hit zone per visible row, in screen order; the count of 7 matches the row loops and the
     * scroll maths below.
     */
    private final BtwTradeOfferButton[] tradeButtons = new BtwTradeOfferButton[7];

    /**
     * Maps a visible position to a grid index, compacted so empty grid entries take no row; only
     * the first visibleCount entries are valid.
     */
    private final int[] visibleGridIndex = new int[BtwTradeMenu.GRID_SIZE];
    private int visibleCount;
    /**
     * Visible position shown in the top row; refreshVisible keeps it at or below visibleCount - 7.
     */
    private int scrollOff;
    /**
     * Set only by a click inside the scroller column, and cleared on every new click.
     */
    private boolean isDragging;

    public BtwTradeScreen(BtwTradeMenu menu, class_1661 inventory, class_2561 title) {
        // The title argument is not used; the heading always comes from the villager entity name
        // key, and the level is added to it in the foreground pass.
        super(menu, inventory, class_2561.method_43471("entity.minecraft.villager"));
        this.field_2792 = 276;
        this.field_2779 = 166;
        // Position of the player inventory label inside the 276x166 panel.
        this.field_25269 = 107;
        this.field_25270 = 72;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int y = this.field_2800 + 18;
        // Rows are 20 px apart, starting 18 px below the panel top. Each lambda captures its own
        // row copy, so a press reports the row it belongs to.
        for (int i = 0; i < 7; ++i) {
            int row = i;
            this.tradeButtons[i] = this.method_37063(new BtwTradeOfferButton(this.field_2776 + 5, y, i, b -> this.onRowPressed(row)));
            y += 20;
        }
    }

    /**
     * Rebuilds the visible list and returns how many entries it has. It then clamps the scroll, so
     * a shrinking list never leaves blank rows: with 10 entries, maxScroll is 3, and a scrollOff
     * of 5 becomes 3.
     */
    private int refreshVisible() {
        int n = 0;
        for (int i = 0; i < BtwTradeMenu.GRID_SIZE; ++i) {
            if (this.field_2797.getHintState(i) == BtwTradeMenu.STATE_EMPTY) continue;
            this.visibleGridIndex[n++] = i;
        }
        this.visibleCount = n;
        int maxScroll = Math.max(0, n - 7);
        if (this.scrollOff > maxScroll) {
            this.scrollOff = maxScroll;
        }
        return n;
    }

    private static boolean canScroll(int visible) {
        return visible > 7;
    }

    private int gridIndexForRow(int row) {
        int slot = row + this.scrollOff;
        // With scrollOff 3, row 2 maps to visible slot 5. Rows past the end of the list give -1,
        // which callers treat as "no entry".
        return slot >= 0 && slot < this.visibleCount ? this.visibleGridIndex[slot] : -1;
    }

    private void onRowPressed(int row) {
        // Refreshed here because the hints may have changed since the last frame, and a stale
        // mapping would send the wrong grid index.
        this.refreshVisible();
        int gridIndex = this.gridIndexForRow(row);
        if (gridIndex < 0) {
            return;
        }
        BtwTradeMenu.GridHint hint = this.field_2797.getHint(gridIndex);
        if (hint.isEmpty()) {
            return;
        }
        if (hint.state() == BtwTradeMenu.STATE_EXHAUSTED) {
            return;
        }
        if (this.field_22787 == null || this.field_22787.field_1761 == null) {
            return;
        }
        // The grid index is sent as the button id for this menu's sync id. Trade selection itself
        // is left to the server.
        this.field_22787.field_1761.method_2900(this.field_2797.field_7763, gridIndex);
    }

    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.field_2776;
        int y = this.field_2800;
        // The texture is addressed as 512x256, so only the 276x166 panel region is drawn.
        graphics.method_25290(VILLAGER_LOCATION, x, y, 0.0f, 0.0f, this.field_2792, this.field_2779, 512, 256);
        int visible = this.refreshVisible();
        this.renderScroller(graphics, x, y, visible);
        this.renderProgressBar(graphics, x, y);
        this.renderOutOfStock(graphics, x, y);
    }

    private void renderScroller(class_332 graphics, int x, int y, int visible) {
        // Counts the scroll positions: 10 visible entries give 4 positions (offsets 0 to 3), while
        // 7 or fewer give at most 1, so the scroller is drawn disabled.
        int pages = visible + 1 - 7;
        if (pages > 1) {
            // Worked example with 4 positions: cell = 139 - (27 + 417/4) = 8, step = 1 + 8/4 +
            // 139/4 = 37. Offsets 0 to 2 then sit at 0, 37 and 74 px.
            int cell = 139 - (27 + (pages - 1) * 139 / pages);
            int step = 1 + cell / pages + 139 / pages;
            int offset = Math.min(113, this.scrollOff * step);
            // The last position is pinned to 113, which is the 139 px track minus the 27 px thumb.
            // Offset 3 would otherwise stop at 111, short of the bottom.
            if (this.scrollOff == pages - 1) {
                offset = 113;
            }
            graphics.method_52706(SCROLLER_SPRITE, x + 94, y + 18 + offset, 6, 27);
        } else {
            graphics.method_52706(SCROLLER_DISABLED_SPRITE, x + 94, y + 18, 6, 27);
        }
    }

    private void renderProgressBar(class_332 graphics, int x, int y) {
        int level = this.field_2797.getBtwLevel();
        // No bar at level 5 or higher. If no progress is required, only the empty background is
        // drawn.
        if (level >= 5) {
            return;
        }
        int bx = x + 136;
        int by = y + 16;
        graphics.method_52706(EXPERIENCE_BAR_BACKGROUND_SPRITE, bx, by, 102, 5);
        int required = this.field_2797.getPipsRequired();
        if (required <= 0) {
            return;
        }
        float ratio = Math.min(1.0f, (float)this.field_2797.getBtwProgress() / required);
        // The fill is floored and capped at the bar width: 3 of 4 required gives 0.75 × 102 =
        // 76.5, which is drawn as 76 px.
        int fill = Math.min(class_3532.method_15375(ratio * 102.0f), 102);
        if (fill > 0) {
            graphics.method_52708(EXPERIENCE_BAR_CURRENT_SPRITE, 102, 5, 0, 0, bx, by, fill, 5);
        }
    }

    private void renderOutOfStock(class_332 graphics, int x, int y) {
        int preferred = this.field_2797.getPreferredSlot();
        // A negative preferred slot means none is selected; any index outside the grid is ignored
        // as well.
        if (preferred < 0 || preferred >= BtwTradeMenu.GRID_SIZE) {
            return;
        }
        BtwTradeMenu.GridHint hint = this.field_2797.getHint(preferred);
        if (hint.isEmpty()) {
            return;
        }
        if (hint.state() == BtwTradeMenu.STATE_EXHAUSTED) {
            graphics.method_52706(OUT_OF_STOCK_SPRITE, x + 182, y + 35, 28, 21);
        }
    }

    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        int level = this.field_2797.getBtwLevel();
        // The level name is added only for levels 1 to 5; any other value shows the bare title.
        class_2561 heading = level >= 1 && level <= 5
                ? class_2561.method_43469("merchant.title", new Object[]{this.field_22785, class_2561.method_43471("merchant.level." + level)})
                : this.field_22785;
        int width = this.field_22793.method_27525(heading);
        // Both headings are centred on fixed x positions relative to the panel: 187 over the right
        // side and 53 over the trade list.
        graphics.method_51439(this.field_22793, heading, 187 - width / 2, 6, COL_LABEL, false);
        graphics.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, COL_LABEL, false);
        int tradesWidth = this.field_22793.method_27525(TRADES_LABEL);
        graphics.method_51439(this.field_22793, TRADES_LABEL, 53 - tradesWidth / 2, 6, COL_LABEL, false);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        int visible = this.refreshVisible();
        int preferred = this.field_2797.getPreferredSlot();
        // Visibility and selection are set before the base render, so the widgets it draws and the
        // hover checks below use this frame's state.
        for (int row = 0; row < this.tradeButtons.length; ++row) {
            BtwTradeOfferButton button = this.tradeButtons[row];
            if (button == null) continue;
            button.field_22764 = row < visible;
            int gridIndex = this.gridIndexForRow(row);
            button.selected = gridIndex >= 0 && gridIndex == preferred;
        }
        super.method_25394(graphics, mouseX, mouseY, delta);
        int x = this.field_2776;
        int rowY = this.field_2800 + 18 + 1;
        for (int row = 0; row < 7; ++row) {
            int gridIndex = this.gridIndexForRow(row);
            // Visible entries are contiguous from the scroll offset, so the first row without one
            // ends the list.
            if (gridIndex < 0) break;
            BtwTradeMenu.GridHint hint = this.field_2797.getHint(gridIndex);
            graphics.method_51448().method_22903();
            // Row contents are pushed forward in depth so item icons and markers draw above the
            // panel and the invisible buttons. The matching pop restores the pose for the next
            // row.
            graphics.method_51448().method_46416(0.0f, 0.0f, 100.0f);
            this.renderRow(graphics, hint, x, rowY);
            graphics.method_51448().method_22909();
            rowY += 20;
        }
        for (int row = 0; row < this.tradeButtons.length; ++row) {
            BtwTradeOfferButton button = this.tradeButtons[row];
            if (button == null || !button.field_22764 || !button.method_49606()) continue;
            this.renderRowTooltip(graphics, button, row, mouseX, mouseY);
        }
        // Slot tooltips for the normal inventory are drawn last, above everything else.
        this.method_2380(graphics, mouseX, mouseY);
    }

    private void renderRow(class_332 graphics, BtwTradeMenu.GridHint hint, int x, int rowY) {
        int aX = x + 10;
        int bX = x + 40;
        int rX = x + 73;
        graphics.method_51427(hint.itemA(), aX, rowY);
        graphics.method_51431(this.field_22793, hint.itemA(), aX, rowY);
        if (!hint.itemB().method_7960()) {
            graphics.method_51427(hint.itemB(), bX, rowY);
            graphics.method_51431(this.field_22793, hint.itemB(), bX, rowY);
        } else {
            // Single-cost trades show a state glyph where the second cost item would be.
            this.drawInlineMarker(graphics, hint.state(), bX, rowY);
        }
        class_2960 arrow = hint.state() == BtwTradeMenu.STATE_EXHAUSTED ? TRADE_ARROW_OUT_OF_STOCK_SPRITE : TRADE_ARROW_SPRITE;
        graphics.method_52706(arrow, x + 60, rowY + 3, 10, 9);
        graphics.method_51427(hint.result(), rX, rowY);
        graphics.method_51431(this.field_22793, hint.result(), rX, rowY);
        // When both cost items are present the marker cell is taken, so guaranteed trades get a
        // gold star at the row's left edge instead.
        if (hint.state() == BtwTradeMenu.STATE_GUARANTEED && !hint.itemB().method_7960()) {
            graphics.method_51433(this.field_22793, "*", x + 5 + 1, rowY + 4, COL_MARKER_GOLD, false);
        }
    }

    private void drawInlineMarker(class_332 graphics, int state, int x, int y) {
        String glyph;
        int color;
        switch (state) {
            case BtwTradeMenu.STATE_REGULAR: {
                glyph = "+";
                color = COL_MARKER_GREEN;
                break;
            }
            case BtwTradeMenu.STATE_LEVEL_UP: {
                glyph = "++";
                color = COL_MARKER_GREEN;
                break;
            }
            case BtwTradeMenu.STATE_EXHAUSTED: {
                glyph = "x";
                color = COL_MARKER_RED;
                break;
            }
            case BtwTradeMenu.STATE_GUARANTEED: {
                glyph = "*";
                color = COL_MARKER_GOLD;
                break;
            }
            default: {
                return;
            }
        }
        int textW = this.field_22793.method_1727(glyph);
        // Centres the glyph in the 16 px item cell: a glyph 6 px wide starts 5 px in. Unknown
        // states return early and draw nothing.
        graphics.method_51433(this.field_22793, glyph, x + (16 - textW) / 2, y + 4, color, false);
    }

    private void renderRowTooltip(class_332 graphics, BtwTradeOfferButton button, int row, int mouseX, int mouseY) {
        class_1799 stack;
        int gridIndex = this.gridIndexForRow(row);
        if (gridIndex < 0) {
            return;
        }
        BtwTradeMenu.GridHint hint = this.field_2797.getHint(gridIndex);
        int bx = button.method_46426();
        // Zones are measured from the button's left edge, which is 5 px right of the panel. Item A
        // starts at +5, item B at +35 and the result at +68. Gaps such as the arrow around +55
        // show no tooltip.
        if (mouseX < bx + 20) {
            stack = hint.itemA();
        } else if (mouseX > bx + 30 && mouseX < bx + 50) {
            stack = hint.itemB();
        } else if (mouseX > bx + 65) {
            stack = hint.result();
        } else {
            return;
        }
        if (!stack.method_7960()) {
            graphics.method_51446(this.field_22793, stack, mouseX, mouseY);
        }
    }

    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        int visible = this.refreshVisible();
        if (BtwTradeScreen.canScroll(visible)) {
            int max = visible - 7;
            // Wheel up (positive scrollY) moves toward the top. The cast truncates toward zero
            // before clamping to 0 and visible - 7.
            this.scrollOff = class_3532.method_15340((int)(this.scrollOff - scrollY), 0, max);
        }
        // Always returns true, so scrolling is consumed even when the list is too short to scroll.
        return true;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        int visible = this.refreshVisible();
        if (this.isDragging) {
            int top = this.field_2800 + 18;
            int bottom = top + 139;
            int max = visible - 7;
            // Maps the cursor so the 27 px thumb is centred on it across the 112 px of travel.
            // With max 3 and the cursor 69.5 px below the top, the fraction is 0.5. Then 0.5 × 3 +
            // 0.5 = 2, so the offset becomes 2; the added 0.5 rounds to the nearest offset.
            float scrollFraction = ((float)mouseY - top - 13.5f) / (bottom - top - 27.0f);
            scrollFraction = scrollFraction * max + 0.5f;
            this.scrollOff = class_3532.method_15340((int)scrollFraction, 0, Math.max(0, max));
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        this.isDragging = false;
        int visible = this.refreshVisible();
        int barX = this.field_2776 + 94;
        int barY = this.field_2800 + 18;
        // Dragging starts only inside the 6 px scroller column and only when there are more than 7
        // entries. The click still goes to the base class so row buttons receive it.
        if (BtwTradeScreen.canScroll(visible) && mouseX > barX && mouseX < barX + 6 && mouseY > barY && mouseY <= barY + 139 + 1) {
            this.isDragging = true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }
}
