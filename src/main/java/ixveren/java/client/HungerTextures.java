package ixveren.java.client;

import ixveren.java.hunger.AnimalHunger;
import ixveren.java.hunger.BreedingHarness;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1492;
import net.minecraft.class_1495;
import net.minecraft.class_1498;
import net.minecraft.class_1500;
import net.minecraft.class_2960;

/**
 * Every hunger, fur and harness texture variant, named once so the
 * renderers refer to constants rather than raw path strings.
 */
@Environment(EnvType.CLIENT)
public final class HungerTextures {

	private HungerTextures() {}

	// -----------------------------------------------------------------
	//  Hunger stages
	// -----------------------------------------------------------------

	private static class_2960 tex(String name) {
		// Builds an id in the mod's namespace. For example, tex("cow_famished") gives
		// better-than-ocelots:textures/entity/cow_famished.png.
		return class_2960.method_60655("better-than-ocelots",
			"textures/entity/" + name + ".png");
	}

	public static final class_2960 COW_FAMISHED = tex("cow_famished");
	public static final class_2960 COW_STARVING = tex("cow_starving");

	public static final class_2960 MOOSHROOM_FAMISHED = tex("mooshroom_famished");
	public static final class_2960 MOOSHROOM_STARVING = tex("mooshroom_starving");

	public static final class_2960 PIG_FAMISHED = tex("pig_famished");
	public static final class_2960 PIG_STARVING = tex("pig_starving");

	public static final class_2960 CHICKEN_FAMISHED = tex("chicken_famished");
	public static final class_2960 CHICKEN_STARVING = tex("chicken_starving");

	public static final class_2960 SHEEP_FAMISHED = tex("sheep_famished");
	public static final class_2960 SHEEP_STARVING = tex("sheep_starving");
	public static final class_2960 SHEEP_SHEARED_FUR = tex("sheep_sheared_fur");

	public static final class_2960 SHEEP_FAMISHED_FUR = tex("sheep_famished_fur");
	public static final class_2960 SHEEP_STARVING_FUR = tex("sheep_starving_fur");

	public static final class_2960 WOLF_WILD_STARVING = tex("wolf_wild_starving");
	public static final class_2960 WOLF_TAME_STARVING = tex("wolf_tame_starving");

	// -----------------------------------------------------------------
	//  Milking - cows
	// -----------------------------------------------------------------

	public static final class_2960 COW_UDDER = tex("cow_udder");

	// -----------------------------------------------------------------
	//  Sniffer
	// -----------------------------------------------------------------

	/** The sniffer's hunger body override, or null when it is not hungry. */
	public static class_2960 snifferBody(class_1297 sniffer) {
		// Starving is checked first, so it wins over famished. These constants are declared
		// further down, but only the method reads them, after the class has loaded.
		if (AnimalHunger.isStarving(sniffer)) return SNIFFER_STARVING;
		if (AnimalHunger.isFamished(sniffer)) return SNIFFER_FAMISHED;
		return null;
	}

	public static final class_2960 SNIFFER_FAMISHED = tex("sniffer_famished");
	public static final class_2960 SNIFFER_STARVING = tex("sniffer_starving");

	// -----------------------------------------------------------------
	//  Horses - seven coats, two stages
	// -----------------------------------------------------------------

	private static final String[] HORSE_COATS = {
		"white", "creamy", "chestnut", "brown", "black", "gray", "darkbrown"
	};

	/**
	 * These are indexed in step with HORSE_COATS and stay empty until the static block below fills
	 * them.
	 */
	private static final class_2960[] HORSE_FAMISHED = new class_2960[HORSE_COATS.length];
	private static final class_2960[] HORSE_STARVING = new class_2960[HORSE_COATS.length];

	public static final class_2960 DONKEY_FAMISHED = tex("donkey_famished");
	public static final class_2960 DONKEY_STARVING = tex("donkey_starving");

	public static final class_2960 MULE_FAMISHED = tex("mule_famished");
	public static final class_2960 MULE_STARVING = tex("mule_starving");

	/** Breeding-harness bodies for cow, pig and sheep - see {@link BreedingHarness}. */
	public static final class_2960 COW_HARNESS = tex("cow_breeding_harness");
	public static final class_2960 PIG_HARNESS = tex("pig_breeding_harness");
	public static final class_2960 SHEEP_HARNESS = tex("sheep_breeding_harness");

	static {
		// This must stay below the array declarations, because static initialisers run in source
		// order. For example, slot 6 becomes horse_darkbrown_famished and
		// horse_darkbrown_starving.
		for (int i = 0; i < HORSE_COATS.length; i++) {
			HORSE_FAMISHED[i] = tex("horse_" + HORSE_COATS[i] + "_famished");
			HORSE_STARVING[i] = tex("horse_" + HORSE_COATS[i] + "_starving");
		}
	}

	/** Picks the body for the entity's hunger stage, or null when it is not hungry. */
	public static class_2960 forStage(class_1297 entity,
	                                  class_2960 famished, class_2960 starving) {
		// Any level at or above LEVEL_STARVING picks starving. Only exactly LEVEL_FAMISHED picks
		// famished, and every other level gives null.
		int level = AnimalHunger.hungerLevel(entity);
		if (level >= AnimalHunger.LEVEL_STARVING) return starving;
		if (level == AnimalHunger.LEVEL_FAMISHED) return famished;
		return null;
	}

	/**
	 * The overrides used by the plain ageable animals: cow, pig and sheep.
	 *
	 * <p>Starving wins over the harness, and the harness is checked before
	 * the famished stage, so a famished animal wearing a harness shows it.</p>
	 */
	public static class_2960 bodyFor(class_1429 animal,
	                                 class_2960 harness,
	                                 class_2960 famished, class_2960 starving) {
		if (AnimalHunger.isStarving(animal)) return starving;
		// A null harness skips this check, so a caller with no harness texture can pass null.
		if (harness != null && BreedingHarness.isWearing(animal)) return harness;
		if (AnimalHunger.isFamished(animal)) return famished;
		return null;
	}

	/** The hunger body for the horse's coat, or null for an unknown coat. */
	public static class_2960 horseBody(class_1498 horse) {
		// This value indexes HORSE_COATS, so the coat order there must match it. Anything outside
		// the array returns null instead of throwing.
		int coat = horse.method_27077().method_27082();
		if (coat < 0 || coat >= HORSE_COATS.length) return null;
		return forStage(horse, HORSE_FAMISHED[coat], HORSE_STARVING[coat]);
	}

	/** The hunger body for a mule or donkey, or null for any other chested horse. */
	public static class_2960 chestedHorseBody(class_1492 horse) {
		// Only these two types get a texture, and any other chested horse keeps its own.
		if (horse instanceof class_1500) return forStage(horse, MULE_FAMISHED, MULE_STARVING);
		if (horse instanceof class_1495) return forStage(horse, DONKEY_FAMISHED, DONKEY_STARVING);
		return null;
	}

	/** The sheared-sheep fur for the sheep's hunger stage. */
	public static class_2960 sheepFurFor(class_1297 sheep) {
		// Unlike forStage, this never returns null. A sheep that is not hungry gets the plain
		// sheared fur.
		int level = AnimalHunger.hungerLevel(sheep);
		if (level >= AnimalHunger.LEVEL_STARVING) return SHEEP_STARVING_FUR;
		if (level == AnimalHunger.LEVEL_FAMISHED) return SHEEP_FAMISHED_FUR;
		return SHEEP_SHEARED_FUR;
	}
}
