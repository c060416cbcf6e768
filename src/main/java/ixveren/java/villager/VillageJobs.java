package ixveren.java.villager;

import ixveren.java.mixin.SinglePoolElementAccessor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1299;
import net.minecraft.class_1641;
import net.minecraft.class_1642;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3730;
import net.minecraft.class_3781;
import net.minecraft.class_3790;
import net.minecraft.class_3852;
import net.minecraft.class_4076;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_7045;
import net.minecraft.class_7923;

/**
 * Maps village jobs to the professions villagers take, spawns zombie villagers into freshly
 * generated village pieces, and works out which workplace a villager's home belongs to.
 */
public final class VillageJobs {

    private VillageJobs() {}

    private static final String FARMER = "farmer";
    private static final String BUTCHER = "butcher";
    private static final String BLACKSMITH = "armorer";
    private static final String LIBRARIAN = "librarian";
    private static final String PRIEST = "cleric";
    private static final String CARTOGRAPHER = "cartographer";

    /** Jobs that give the same profession in every biome. */
    static final Map<String, String> FIXED = Map.of(
            "butcher", BUTCHER,
            "armorer", BLACKSMITH, "toolsmith", BLACKSMITH, "leatherworker", BLACKSMITH,
            "librarian", LIBRARIAN,
            "cleric", PRIEST,
            "cartographer", CARTOGRAPHER,
            "farmer", FARMER);

    /** Per biome, the profession given for the fletcher / shepherd / fisherman / mason /
     *  weaponsmith jobs. Unknown biomes use the plains entry. */
    static final Map<String, Map<String, String>> BALANCED = Map.of(
            "plains", Map.of("fletcher", BUTCHER, "shepherd", PRIEST, "fisherman", CARTOGRAPHER,
                    "mason", CARTOGRAPHER, "weaponsmith", CARTOGRAPHER),
            "desert", Map.of("fletcher", BUTCHER, "shepherd", BUTCHER, "fisherman", LIBRARIAN,
                    "mason", LIBRARIAN, "weaponsmith", CARTOGRAPHER),
            "savanna", Map.of("fletcher", BLACKSMITH, "shepherd", LIBRARIAN, "fisherman", BUTCHER,
                    "mason", PRIEST, "weaponsmith", CARTOGRAPHER),
            "snowy", Map.of("fletcher", BUTCHER, "shepherd", LIBRARIAN, "fisherman", PRIEST,
                    "mason", CARTOGRAPHER, "weaponsmith", PRIEST),
            "taiga", Map.of("fletcher", BUTCHER, "shepherd", BUTCHER, "fisherman", LIBRARIAN,
                    "mason", PRIEST, "weaponsmith", CARTOGRAPHER));

    /** The profession a job gives in a biome; farmer for jobs neither map knows. */
    static String professionFor(String biome, String job) {
        // FIXED is checked first, so a fixed job gives the same profession in every biome,
        // whatever BALANCED lists for it.
        String fixed = FIXED.get(job);
        if (fixed != null) return fixed;
        // An unknown biome falls back to the plains table. A job missing from that table gets null
        // here and ends as farmer.
        String balanced = BALANCED.getOrDefault(biome, BALANCED.get("plains")).get(job);
        if (balanced != null) return balanced;
        return FARMER;
    }

    /**
     * Spawns zombie villagers for the village pieces whose centre lies in {@code chunk}:
     * one for each workplace, and a random number of farmers for houses.
     */
    public static void spawnForChunk(class_5281 level, class_3449 start, class_1923 chunk) {
        for (class_3443 piece : start.method_14963()) {
            String path = templatePath(piece);
            // Paths under "/villagers/" count as homes in professionAt, so they never spawn
            // zombies themselves.
            if (path == null || path.contains("/villagers/")) continue;

            class_3341 box = piece.method_14935();
            class_2338 centre = box.method_22874();
            // Only the chunk holding the piece's centre spawns for it.
            if (class_4076.method_18675(centre.method_10263()) != chunk.field_9181
                    || class_4076.method_18675(centre.method_10260()) != chunk.field_9180) continue;

            // The template's file name, used both for the seed and for the house checks.
            String name = path.substring(path.lastIndexOf('/') + 1);
            // Seeded per world, piece position and template name, so pieces roll differently.
            class_5819 rng = class_5819.method_43049(level.method_8412()
                    ^ centre.method_10063() ^ ((long) name.hashCode() << 32));

            List<String> spawns = new ArrayList<>();
            String job = jobForPiece(path);
            // A farm piece spawns no workplace zombie. It only adds farmers if its name also
            // matches one of the house names below.
            if (job != null && !FARMER.equals(job)) {
                spawns.add(professionFor(biomeOf(path), job));
            } else if (name.contains("small_house")) {
                if (rng.method_43056()) spawns.add(FARMER);
            } else if (name.contains("medium_house")) {
                for (int i = rng.method_43048(3); i > 0; i--) spawns.add(FARMER);
            } else if (name.contains("big_house")) {
                for (int i = 1 + rng.method_43048(2); i > 0; i--) spawns.add(FARMER);
            }
            // Skipping here avoids the floor search when nothing would spawn.
            if (spawns.isEmpty()) continue;

            // Every zombie for one piece shares this one spot.
            class_2338 spot = floorSpot(level, box, chunk);
            if (spot == null) continue;  // No standable floor in this chunk's part of the piece.

            // The same rng keeps running, so each zombie's facing comes from later rolls.
            for (String prof : spawns) spawnZombie(level, spot, prof, rng);
        }
    }

    private static void spawnZombie(class_5281 level, class_2338 spot, String prof, class_5819 rng) {
        class_1641 zombie = class_1299.field_6054.method_5883(level.method_8410());
        // If no entity is created, this profession is dropped and nothing else happens.
        if (zombie == null) return;

        // Centred on the block, facing a random direction.
        zombie.method_5808(spot.method_10263() + 0.5, spot.method_10264(),
                spot.method_10260() + 0.5, rng.method_43057() * 360f, 0f);
        zombie.method_5943(level, level.method_8404(spot), class_3730.field_16474,
                new class_1642.class_1644(false, false));

        // The profession string is looked up as a registry id, so every value in FIXED and
        // BALANCED must be such an id.
        class_3852 profession = class_7923.field_41195.method_10223(class_2960.method_60656(prof));
        zombie.method_7195(zombie.method_7231().method_16921(profession));
        zombie.method_5971();
        level.method_30771(zombie);
    }

    /** An open two-block space on a solid floor inside the box and the chunk - or {@code null}. */
    private static class_2338 floorSpot(class_5281 level, class_3341 box, class_1923 chunk) {
        // Clamp the box to this chunk so only this chunk's blocks are read. The piece's centre
        // lies in this chunk, so the range is never empty.
        int x0 = Math.max(box.method_35415(), chunk.method_8326());
        int x1 = Math.min(box.method_35418(), chunk.method_8327());
        int z0 = Math.max(box.method_35417(), chunk.method_8328());
        int z1 = Math.min(box.method_35420(), chunk.method_8329());

        // Columns nearest the box's centre are tried first.
        class_2338 centre = box.method_22874();
        List<class_2338> columns = new ArrayList<>();
        for (int x = x0; x <= x1; x++) {
            for (int z = z0; z <= z1; z++) columns.add(new class_2338(x, 0, z));
        }
        // Squared distance in whole blocks. A column 3 off in x and 4 off in z scores 9 + 16 = 25.
        columns.sort(java.util.Comparator.comparingInt(column ->
                (column.method_10263() - centre.method_10263()) * (column.method_10263() - centre.method_10263())
                        + (column.method_10260() - centre.method_10260()) * (column.method_10260() - centre.method_10260())));

        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (class_2338 c : columns) {
            // Between the box's bottom and top layers.
            for (int y = box.method_35416() + 1; y < box.method_35419(); y++) {
                mutable.method_10103(c.method_10263(), y, c.method_10260());
                // A spot needs itself and the block above it open.
                if (open(level, mutable) && open(level, mutable.method_10084())) {
                    class_2338 below = mutable.method_10074();
                    if (level.method_8320(below).method_26206(level, below, class_2350.field_11036)) {
                        // The mutable position is reused while searching, so a separate position
                        // is returned.
                        return mutable.method_10062();
                    }
                }
            }
        }
        return null;
    }

    private static boolean open(class_5281 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        return state.method_26220(level, pos).method_1110() && state.method_26227().method_15769();
    }

    /** A workplace: where it is, and the profession it grants. */
    private record Workplace(class_2338 centre, String profession) {}

    /**
     * The profession for a villager at {@code pos}, taken from the village structure there;
     * farmer when there is no village or no workplace for it.
     */
    public static String pickProfession(class_3218 level, class_2338 pos) {
        class_3449 start = level.method_27056().method_57560(pos, class_7045.field_37045);
        // With no started village structure here, the villager is a farmer.
        if (start == null || !start.method_16657()) return FARMER;

        String prof = professionAt(start, pos);
        return prof != null ? prof : FARMER;
    }

    /**
     * Collects workplaces and homes from the structure's pieces. Homes are put in a fixed order and
     * each in turn claims the nearest unclaimed workplace; the home containing {@code pos} gets its
     * claim. If no home contains {@code pos}, the workplace nearest to it is used.
     */
    static String professionAt(class_3449 start, class_2338 pos) {
        List<Workplace> work = new ArrayList<>();
        List<class_3341> homes = new ArrayList<>();

        for (class_3443 piece : start.method_14963()) {
            String path = templatePath(piece);
            if (path == null) continue;

            if (path.contains("/villagers/")) {
                homes.add(piece.method_14935());
                continue;
            }

            String job = jobForPiece(path);
            if (job != null) {
                work.add(new Workplace(piece.method_14935().method_22874(),
                        professionFor(biomeOf(path), job)));
            }
        }
        // With no workplaces, null is returned and pickProfession falls back to farmer.
        if (work.isEmpty()) return null;

        // A fixed order, so every lookup assigns homes the same way.
        homes.sort(Comparator.comparingInt(class_3341::method_35415)
                .thenComparingInt(class_3341::method_35417)
                .thenComparingInt(class_3341::method_35416));

        // If homes overlap, the first one in sorted order holds pos.
        int me = -1;
        for (int i = 0; i < homes.size(); i++) {
            if (homes.get(i).method_35410(1).method_14662(pos)) {
                me = i;
                break;
            }
        }
        // Outside every home, claims are ignored. The list is non-empty, so a workplace is always
        // found.
        if (me < 0) return nearest(work, pos, null).profession();

        boolean[] claimed = new boolean[work.size()];
        // This ends at index me, because me < homes.size(). Each earlier home claims first. Once
        // workplaces run out, pick is null. With 3 homes and 2 workplaces, the third home gets
        // null and so farmer.
        for (int i = 0; ; i++) {
            class_2338 centre = homes.get(i).method_22874();
            Workplace pick = nearest(work, centre, claimed);
            if (i == me) return pick == null ? null : pick.profession();
            if (pick != null) claimed[work.indexOf(pick)] = true;
        }
    }

    private static Workplace nearest(List<Workplace> work, class_2338 from, boolean[] claimed) {
        Workplace best = null;
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i < work.size(); i++) {
            // A null claimed array means every workplace counts. The strict < below lets the
            // earlier workplace win ties.
            if (claimed != null && claimed[i]) continue;
            double d = work.get(i).centre().method_10262(from);
            if (d < bestDist) {
                bestDist = d;
                best = work.get(i);
            }
        }
        return best;
    }

    private static String templatePath(class_3443 piece) {
        // Pieces without a single-element template give null, and callers skip them.
        if (!(piece instanceof class_3790 pool)) return null;
        if (!(pool.method_16644() instanceof class_3781 single)) return null;

        // Only the left side carries an id; any other template gives an empty Optional and so
        // null.
        Optional<class_2960> id = ((SinglePoolElementAccessor) single).btwo$template().left();
        return id.map(class_2960::method_12832).orElse(null);
    }

    /** The biome directory a path names, or plains if it has none. */
    static String biomeOf(String path) {
        // Example: "village/desert/houses/desert_farm_1" gives "desert", and a path with no slash
        // gives "plains". A directory BALANCED lacks, such as "common", later falls back to
        // plains.
        String[] parts = path.split("/");
        return parts.length > 1 ? parts[1] : "plains";
    }

    /** The job a piece's template name stands for - or {@code null} if it is no workplace. */
    static String jobForPiece(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        // The first match wins. "farm" is checked last, so a name holding a trade word and "farm"
        // counts as the trade. "fisher" also matches "fisherman". Fixed jobs return their
        // profession, balanced jobs their raw job name.
        if (name.contains("armorer")) return BLACKSMITH;
        if (name.contains("butcher")) return BUTCHER;
        if (name.contains("cartographer")) return CARTOGRAPHER;
        if (name.contains("fisher")) return "fisherman";
        if (name.contains("fletcher")) return "fletcher";
        if (name.contains("library")) return LIBRARIAN;
        if (name.contains("mason")) return "mason";
        if (name.contains("shepherd")) return "shepherd";
        if (name.contains("tannery")) return "leatherworker";
        if (name.contains("temple")) return PRIEST;
        if (name.contains("tool_smith")) return "toolsmith";
        if (name.contains("weaponsmith") || name.contains("weapon_smith")) return "weaponsmith";
        if (name.contains("farm")) return FARMER;
        return null;
    }
}
