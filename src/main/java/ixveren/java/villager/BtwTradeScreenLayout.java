/*
 * Holds fixed pixel positions and sizes for a trade screen's layout as public constants, with no
 * state or methods.
 */
package ixveren.java.villager;

/**
 * Pixel offsets for {@code textures/gui/trade.png} (512x256).
 * Single source of truth—no screen-relative anchors ({@code leftPos + 126}, etc.).
 */
public final class BtwTradeScreenLayout
{
    /**
     * The private constructor stops instantiation, since the class only holds constants.
     */
    private BtwTradeScreenLayout() {}

    /**
     * The 276x166 panel fits inside the 512x256 texture, so the texture has room beyond the
     * panel's area.
     */
    public static final int PANEL_W = 276;
    public static final int IMAGE_HEIGHT = 166;

    public static final int TEXTURE_W = 512;
    public static final int TEXTURE_H = 256;

    // ── Header ───────────────────────────────────────────────────────────────
    public static final int TITLE_CENTER_X = 187;
    public static final int TITLE_Y = 6;
    public static final int TRADES_LABEL_CENTER_X = 53;

    // ── Player inventory ─────────────────────────────────────────────────────
    public static final int INV_LEFT = 108;
    public static final int INV_TOP  = 84;
    /**
     * The hotbar sits 58 pixels below INV_TOP, which is three inventory rows of 18 pixels (54)
     * plus a 4-pixel gap.
     */
    public static final int HOTBAR_Y = 142;

    // "Inventory" label position
    public static final int INV_LABEL_X = 107;
    public static final int INV_LABEL_Y = 72;

    // ── Offer list — 7 visible rows ──────────────────────────────────────────
    public static final int TRADE_BUTTON_X = 5;
    public static final int TRADE_BUTTON_TOP = 18;
    public static final int TRADE_BUTTON_W = 88;
    public static final int TRADE_BUTTON_H = 20;
    /**
     * Seven buttons of height 20, stacked from TRADE_BUTTON_TOP at y 18, cover 140 pixels, ending
     * at y 158.
     */
    public static final int VISIBLE_TRADES = 7;

    /** Item columns relative to left of button (cost A, cost B, arrow, result). */
    public static final int ROW_COST_A_X = 10;
    public static final int ROW_COST_B_X = 40;
    public static final int ROW_ARROW_X = 60;
    public static final int ROW_RESULT_X = 73;
    /**
     * These are downward offsets from a button's top edge: items are drawn 1 pixel down and the
     * arrow 3 pixels down.
     */
    public static final int ROW_ITEM_DY = 1;
    public static final int ROW_ARROW_DY = 3;

    public static final int TRADE_ARROW_W = 10;
    public static final int TRADE_ARROW_H = 9;

    public static final int SCROLL_BAR_X = 94;
    public static final int SCROLL_BAR_TOP = 18;
    public static final int SCROLL_BAR_H = 139;
    public static final int SCROLLER_W = 6;
    public static final int SCROLLER_H = 27;
    public static final int SCROLLER_MAX_Y = 113;

    // ── Active offer — progress bar, out-of-stock marker and slots ───────────
    public static final int PROGRESS_BAR_X = 136;
    public static final int PROGRESS_BAR_Y = 16;
    public static final int PROGRESS_BAR_W = 102;
    public static final int PROGRESS_BAR_H = 5;

    public static final int OUT_OF_STOCK_X = 182;
    public static final int OUT_OF_STOCK_Y = 35;
    public static final int OUT_OF_STOCK_W = 28;
    public static final int OUT_OF_STOCK_H = 21;

    /**
     * Input A shares x 136 with PROGRESS_BAR_X, so the progress bar starts in line with the first
     * input slot, above it.
     */
    public static final int ACTIVE_INPUT_A_X = 136;
    public static final int ACTIVE_INPUT_B_X = 162;
    public static final int ACTIVE_RESULT_X = 220;
    public static final int ACTIVE_SLOT_Y = 37;
}
