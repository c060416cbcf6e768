package ixveren.java.knitting;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;

/**
 * Watches for the sheep loot tables (the base {@code entities/sheep} table and the
 * per-colour {@code entities/sheep/[color]} tables) and leaves them unchanged. The
 * ball_of_wool removal comes from a companion world datapack rather than from this mod.
 */
public final class BtwKnittingLootFix
{
	private BtwKnittingLootFix() {}

	private static final String[] SHEEP_COLORS = {
		"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
		"light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"
	};

	public static void register()
	{
		// Returning null from this REPLACE callback means no replacement, so every table keeps its
		// loaded contents. The callback only detects sheep tables and logs them.
		LootTableEvents.REPLACE.register((key, original, source) ->
		{
			String path = key.method_29177().method_12832(); // Identifier.getPath()
			boolean isSheepTable = path.equals("entities/sheep");
			if (!isSheepTable)
			{
				// Only exact paths for these sixteen colours match. Any other suffix under
				// entities/sheep/ is treated as a non-sheep table and is not logged.
				for (String color : SHEEP_COLORS)
				{
					if (path.equals("entities/sheep/" + color))
					{
						isSheepTable = true;
						break;
					}
				}
			}
			if (!isSheepTable)
			{
				return null; // not ours to touch
			}

			// Returning null leaves the table as it is; only a log line is written.
			BetterThanWolvesTilling.LOGGER.info("[better-than-ocelots] sheep loot table {} left as-is (ball_of_wool removal now comes from a companion world datapack, not this mod jar).", key.method_29177());
			return null;
		});
	}
}
