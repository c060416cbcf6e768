package ixveren.java.client.trim;

import ixveren.java.trim.ArmourTrims;
import ixveren.java.trim.TrimEffect;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;

/**
 * Shared tooltip lines for armour trim effects.
 */
@Environment(EnvType.CLIENT)
public final class TrimTooltipLines {
    /**
     * Upper bound on the numbered ".desc.N" keys that are probed. Any description lines past this
     * count never appear.
     */
    public static final int MAX_DESC_LINES = 6;

    private TrimTooltipLines() {}

    /** Single-line summary: the effect name, plus its per-piece percentage when it has one. */
    public static class_2561 effectSummary(TrimEffect effect) {
        class_2561 name = class_2561.method_43471(effect.effectNameKey());
        // Effects with a zero or negative per-piece value show only their name, with no
        // percentage.
        if (effect.perPiece() <= 0.0f) return name;
        return class_2561.method_43469("tooltip.better-than-ocelots.trim_percent", new Object[] {name, TrimTooltipLines.percent(effect.perPiece())});
    }

    /** Indented summary line. */
    public static class_5250 effectSuffix(TrimEffect effect) {
        return class_2561.method_43470("  ").method_10852(TrimTooltipLines.effectSummary(effect)).method_27692(class_124.field_1075);
    }

    /**
     * Multi-line breakdown shown while shift is held; otherwise a single hint to hold shift.
     * Lists the effect's description lines, the per-piece and full-stack scale, the full-set
     * effect if any, and how much of the effect the local player currently wears.
     */
    public static List<class_2561> detail(TrimEffect effect) {
        List<class_2561> lines = new ArrayList<class_2561>();
        if (!class_437.method_25442()) {
            lines.add(class_2561.method_43471("tooltip.better-than-ocelots.trim_shift").method_27692(class_124.field_1080));
            return lines;
        }
        // Probing stops at the first missing key. If desc.1 and desc.3 exist without desc.2, only
        // desc.1 is shown.
        for (int i = 1; i <= MAX_DESC_LINES; ++i) {
            String key = effect.effectNameKey() + ".desc." + i;
            if (!class_1074.method_4663(key)) break;
            lines.add(class_2561.method_43471(key).method_27692(class_124.field_1080));
        }
        if (effect.perPiece() > 0.0f) {
            // The full-stack figure assumes one piece per armour slot. For example, with four
            // slots, 0.025 per piece shows "2.5" and "10".
            int slots = ArmourTrims.ARMOUR_SLOTS.length;
            lines.add(class_2561.method_43469("tooltip.better-than-ocelots.trim_stacks", new Object[] {TrimTooltipLines.percent(effect.perPiece()), TrimTooltipLines.percent(effect.perPiece() * slots)}).method_27692(class_124.field_1062));
        }
        String setName = effect.fullSetEffectNameKey();
        if (setName != null) {
            lines.add(class_2561.method_43469("tooltip.better-than-ocelots.trim_full_set", new Object[] {class_2561.method_43471(setName)}).method_27692(class_124.field_1062));
        }
        class_2561 worn = TrimTooltipLines.btwo$wornLine(effect);
        if (worn != null) lines.add(worn);
        return lines;
    }

    /**
     * Line describing how many pieces with this effect the local player wears, and the
     * resulting bonus when the effect scales per piece. Null when none are worn.
     */
    @Nullable
    private static class_2561 btwo$wornLine(TrimEffect effect) {
        class_1657 player = class_310.method_1551().field_1724;
        int worn = ArmourTrims.piecesWorn(player, effect);
        if (worn <= 0) return null;
        // Non-scaling effects report pieces worn out of the slot count instead of a bonus figure.
        if (effect.perPiece() <= 0.0f) {
            return class_2561.method_43469("tooltip.better-than-ocelots.trim_worn_pieces", new Object[] {worn, ArmourTrims.ARMOUR_SLOTS.length}).method_27692(class_124.field_1054);
        }
        return class_2561.method_43469("tooltip.better-than-ocelots.trim_worn", new Object[] {worn, TrimTooltipLines.percent(ArmourTrims.bonus(player, effect))}).method_27692(class_124.field_1054);
    }

    /**
     * Render a fractional value as a one-decimal percentage with trailing {@code .0} trimmed —
     * {@code 0.005f} becomes {@code "0.5"}, {@code 0.01f} becomes {@code "1"}. The string
     * carries no {@code "%"} sign.
     */
    public static String percent(float fraction) {
        // Locale.ROOT keeps the separator a dot, so the ".0" trim below matches in every locale.
        // Rounding happens here, so 0.0004f formats as "0.0" and returns "0".
        String s = String.format(Locale.ROOT, "%.1f", Float.valueOf(fraction * 100.0f));
        if (s.endsWith(".0")) s = s.substring(0, s.length() - 2);
        return s;
    }

    /**
     * Resolve a {@link TrimEffect} from a smithing-template item path ending in
     * {@code "_armor_trim_smithing_template"}. Returns null when the path isn't an armour trim
     * template.
     */
    @Nullable
    public static TrimEffect effectForTemplatePath(String itemPath) {
        String suffix = "_armor_trim_smithing_template";
        if (!itemPath.endsWith(suffix)) return null;
        // Only the suffix is removed; the remaining prefix goes to the lookup unchanged.
        return ArmourTrims.effectForPath(itemPath.substring(0, itemPath.length() - suffix.length()));
    }

}
