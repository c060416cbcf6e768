package ixveren.java.questbook;

import ixveren.java.BetterThanWolvesTilling;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

/**
 * Drops the Beginner's Guide FTB Quests chapter pack into a pre-existing quest book.
 *
 * <p>Rather than replacing the whole quest book, we ship just a fragment of one (a handful
 * of chapters plus a chapter-group entry) and merge it into whatever quest book the user
 * already has.
 *
 * <p>Only does real work when the installed pack version (see {@link #PACK_VERSION_FILE_NAME})
 * is behind the version bundled in this mod. All merging here is best-effort text surgery on
 * SNBT; if any of it fails, we fail soft (skip/log) rather than clobber user data or throw.
 */
public final class BeginnersGuideQuests {

	private static final String BUNDLED_RESOURCE_PATH = "btw_quests";
	private static final String PACK_VERSION_FILE_NAME = "pack_version.txt";

	private BeginnersGuideQuests() {
	}

	/**
	 * Chapter filenames from prior versions of the bundled pack that are no longer shipped.
	 * The installer only copies files it currently bundles, so stale chapters we wrote earlier
	 * are removed by name from this list.
	 */
	private static final Set<String> LEGACY_CHAPTER_FILENAMES = Set.of(
			"08B3AEA1BDA20244.snbt",
			"0E6DDF0CA34A74A0.snbt",
			"1F486F501529132F.snbt",
			"2EA2AAB93406B90E.snbt",
			"3AC472D74D1C583E.snbt",
			"3CEFCB3A56BB7B0A.snbt",
			"6046B19F80CBECBB.snbt",
			"690CC2AA58D5E474.snbt",
			"AD45BACF3CA99306.snbt",
			"BA1FB78805C5500F.snbt",
			"E47B56F5EF9ECAE5.snbt",
			"F23AE30BE96C0AF7.snbt"
	);

	public static void install() {
		// Without FTB Quests loaded there is no quest book to merge into.
		if (!FabricLoader.getInstance().isModLoaded("ftbquests")) {
			return;
		}

		Optional<ModContainer> ourContainer = FabricLoader.getInstance().getModContainer("better-than-ocelots");
		if (ourContainer.isEmpty()) {
			BetterThanWolvesTilling.LOGGER.warn("[{}] Could not resolve our own mod container - skipping Beginner's Guide quest book install.", "better-than-ocelots");
			return;
		}

		Optional<Path> bundledOpt = ourContainer.get().findPath(BUNDLED_RESOURCE_PATH);
		if (bundledOpt.isEmpty()) {
			BetterThanWolvesTilling.LOGGER.warn("[{}] Bundled quest pack resource '{}' not found inside the mod jar - skipping Beginner's Guide quest book install.", "better-than-ocelots", BUNDLED_RESOURCE_PATH);
			return;
		}
		Path bundled = bundledOpt.get();

		Path questsDir = FabricLoader.getInstance().getConfigDir().resolve("ftbquests").resolve("quests");
		Path chaptersDir = questsDir.resolve("chapters");
		removeLegacyChapters(chaptersDir);

		Path ourStateDir = FabricLoader.getInstance().getConfigDir().resolve("better-than-ocelots");
		Path installedVersionFile = ourStateDir.resolve(PACK_VERSION_FILE_NAME);

		try {
			List<String> ourChapterFiles = listSnbtFileNames(bundled.resolve("chapters"));
			// Checked before the version gate, so a jar without chapters never records a version.
			if (ourChapterFiles.isEmpty()) {
				BetterThanWolvesTilling.LOGGER.warn("[{}] Bundled quest pack has no chapter files inside the jar - skipping install.", "better-than-ocelots");
				return;
			}

			int bundledVersion = readPackVersion(bundled.resolve(PACK_VERSION_FILE_NAME));
			int installedVersion = readPackVersion(installedVersionFile);
			// A missing or unparsable version file reads as 0, so a first install always runs when
			// the bundled version is 1 or more. If the bundled file itself reads as 0, nothing
			// installs. Example: installed 3, bundled 4 installs; both 4 returns here.
			if (installedVersion >= bundledVersion) {
				return;
			}

			// The lang merge runs after the group merge and is handed its ID. A null ID is passed
			// through unchanged.
			String groupId = mergeChapterGroups(bundled.resolve("chapter_groups.snbt"), questsDir.resolve("chapter_groups.snbt"));
			mergeLang(bundled.resolve("lang").resolve("en_us.snbt"), questsDir.resolve("lang").resolve("en_us.snbt"), groupId);

			Path dstData = questsDir.resolve("data.snbt");
			// data.snbt is copied only when absent, so the user's existing file is never
			// overwritten.
			if (!Files.exists(dstData)) {
				Files.copy(bundled.resolve("data.snbt"), dstData);
			}

			Files.createDirectories(chaptersDir);
			for (String fileName : ourChapterFiles) {
				// Our chapter files are overwritten on each upgrade, so edits made to those exact
				// files are replaced.
				Files.copy(bundled.resolve("chapters").resolve(fileName), chaptersDir.resolve(fileName), StandardCopyOption.REPLACE_EXISTING);
			}

			// The version is recorded only after every copy has succeeded, so an IOException above
			// leaves the old number and the next launch retries the whole install.
			Files.createDirectories(ourStateDir);
			Files.writeString(installedVersionFile, Integer.toString(bundledVersion));

			BetterThanWolvesTilling.LOGGER.info("[{}] Installed/upgraded the Beginner's Guide FTB Quests chapter pack ({} chapters, pack version {} -> {}) into {}.",
					"better-than-ocelots", ourChapterFiles.size(), installedVersion, bundledVersion, questsDir);
		} catch (IOException e) {
			BetterThanWolvesTilling.LOGGER.error("[{}] Failed to install the bundled Beginner's Guide quest pack.", "better-than-ocelots", e);
		}
	}

	/**
	 * Deletes any chapter file in {@link #LEGACY_CHAPTER_FILENAMES} that an earlier version of
	 * this mod may have written. Runs unconditionally, before the pack-version gate, so users
	 * already on the current pack version still get the cleanup.
	 *
	 * <p>Only ever touches files explicitly enumerated by name, never a wildcard/glob - so a
	 * user-authored quest in the same directory is never collateral damage.
	 */
	private static void removeLegacyChapters(Path chaptersDir) {
		for (String legacyFileName : LEGACY_CHAPTER_FILENAMES) {
			Path stale = chaptersDir.resolve(legacyFileName);
			try {
				if (Files.deleteIfExists(stale)) {
					BetterThanWolvesTilling.LOGGER.info("[{}] Removed stale chapter {} from a previous pack version (superseded by the Ages restructure).",
							"better-than-ocelots", legacyFileName);
				}
			} catch (IOException e) {
				BetterThanWolvesTilling.LOGGER.warn("[{}] Could not remove stale chapter {} - leaving it in place.", "better-than-ocelots", legacyFileName, e);
			}
		}
	}

	/**
	 * Returns 0 for a missing, unreadable or non-integer file. Surrounding whitespace is trimmed,
	 * so "3\n" reads as 3.
	 */
	private static int readPackVersion(Path file) {
		if (!Files.exists(file)) {
			return 0;
		}
		try {
			return Integer.parseInt(Files.readString(file).trim());
		} catch (IOException | NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Lists only direct children; a missing or non-directory path gives an empty list. The order
	 * of Files.list is unspecified.
	 */
	private static List<String> listSnbtFileNames(Path dir) throws IOException {
		if (!Files.isDirectory(dir)) {
			return List.of();
		}
		try (Stream<Path> stream = Files.list(dir)) {
			return stream.map(p -> p.getFileName().toString())
					.filter(name -> name.endsWith(".snbt"))
					.collect(Collectors.toList());
		}
	}

	/**
	 * Merges our chapter group into the user's existing chapter_groups.snbt, or copies ours
	 * in as the whole file if the user doesn't have one yet. Returns our chapter group's ID,
	 * or null if it could not be determined.
	 */
	private static String mergeChapterGroups(Path bundledFile, Path destFile) throws IOException {
		String ourFull = Files.readString(bundledFile);
		String ourEntry = extractArrayBody(ourFull, "chapter_groups");
		// With no entries there is nothing to merge. The destination is not touched, even if it is
		// absent.
		if (ourEntry == null || ourEntry.trim().isEmpty()) {
			return null;
		}
		String groupId = extractQuotedValue(ourEntry, "id");

		// Without an existing file, our whole file is written as-is, even when no ID could be
		// read.
		if (!Files.exists(destFile)) {
			Files.createDirectories(destFile.getParent());
			Files.writeString(destFile, ourFull);
			return groupId;
		}
		if (ourEntry == null || groupId == null) {
			BetterThanWolvesTilling.LOGGER.warn("[{}] Could not parse our own bundled chapter_groups.snbt - leaving the existing file at {} untouched. Quest chapters were copied in but won't be reachable without a matching chapter group.",
					"better-than-ocelots", destFile);
			return groupId;
		}

		String existing = Files.readString(destFile);
		// A plain substring test over the whole file: if the ID appears anywhere, the group counts
		// as already merged. This also keeps reruns from adding it twice.
		if (existing.contains(groupId)) {
			return groupId;
		}

		String merged = insertIntoNamedArray(existing, "chapter_groups", ourEntry.trim());
		if (merged == null) {
			BetterThanWolvesTilling.LOGGER.warn("[{}] Existing chapter_groups.snbt at {} didn't match the expected format - leaving it untouched. Quest chapters were copied in but won't be reachable until a chapter group entry with id {} is added there manually.",
					"better-than-ocelots", destFile, groupId);
			return groupId;
		}
		Files.writeString(destFile, merged);
		return groupId;
	}

	/**
	 * Merges our lang entries into the user's existing en_us.snbt (or copies ours in whole if
	 * there is none), skipping individual keys already present there.
	 */
	private static void mergeLang(Path bundledFile, Path destFile, String groupId) throws IOException {
		String ourFull = Files.readString(bundledFile);
		String ourBody = extractCompoundBody(ourFull);

		if (!Files.exists(destFile)) {
			Files.createDirectories(destFile.getParent());
			Files.writeString(destFile, ourFull);
			return;
		}
		if (ourBody == null) {
			BetterThanWolvesTilling.LOGGER.warn("[{}] Could not parse our own bundled lang file - leaving the existing file at {} untouched. Quest titles/descriptions may show as raw IDs.",
					"better-than-ocelots", destFile);
			return;
		}

		String existing = Files.readString(destFile);
		List<String> newLines = new ArrayList<>();
		for (String rawLine : ourBody.split("\n")) {
			String line = rawLine.trim();
			if (line.isEmpty()) {
				continue;
			}
			int colon = line.indexOf(':');
			String key = colon < 0 ? line : line.substring(0, colon).trim();
			// Presence is a substring test over the whole existing file, so a key that appears
			// anywhere in it, even inside a value, is treated as present and not added.
			if (!existing.contains(key)) {
				newLines.add(line);
			}
		}
		if (newLines.isEmpty()) {
			return;
		}

		// The new lines are joined with "\n\t" and the insert adds a leading "\n\t". For keys a
		// and b the result ends "\n\ta\n\tb\n}".
		String merged = insertBeforeMatchingClose(existing, '{', '}', String.join("\n\t", newLines));
		if (merged == null) {
			BetterThanWolvesTilling.LOGGER.warn("[{}] Existing lang file at {} didn't match the expected format - leaving it untouched. Quest titles/descriptions may show as raw IDs.",
					"better-than-ocelots", destFile);
			return;
		}
		Files.writeString(destFile, merged);
	}

	/**
	 * Finds the matching close bracket for a bracket we already know the position of,
	 * tracking nesting depth and ignoring bracket characters inside quoted strings.
	 *
	 * @return the index of the matching close character, or -1 if unbalanced/not found
	 */
	private static int findMatchingClose(String text, int openIndex, char openChar, char closeChar) {
		int depth = 0;
		boolean inString = false;
		// The scan starts on the open character itself, so that character takes depth to 1. The
		// caller must pass the index of an open character.
		for (int i = openIndex, n = text.length(); i < n; i++) {
			char c = text.charAt(i);
			if (inString) {
				// Skips the escaped character so an escaped quote does not end the string. Only
				// double-quoted strings are tracked.
				if (c == '\\') {
					i++;
				} else if (c == '"') {
					inString = false;
				}
			} else {
				if (c == '"') {
					inString = true;
				} else if (c == openChar) {
					depth++;
				} else if (c == closeChar) {
					depth--;
					if (depth == 0) {
						return i;
					}
				}
			}
		}
		return -1;
	}

	/** Extracts the inner body of an SNBT compound (everything between its outermost braces). */
	private static String extractCompoundBody(String snbt) {
		// Uses the first '{' in the text, so anything brace-like before the real compound would be
		// taken instead.
		int open = snbt.indexOf('{');
		if (open < 0) return null;
		int close = findMatchingClose(snbt, open, '{', '}');
		return close < 0 ? null : snbt.substring(open + 1, close);
	}

	/** Extracts the inner body of the named key's array value (e.g. contents of {@code chapter_groups: [...]}). */
	private static String extractArrayBody(String snbt, String key) {
		// The first occurrence of "key:" wins, and the array is the first '[' after it.
		int keyIdx = snbt.indexOf(key + ":");
		if (keyIdx < 0) return null;
		int open = snbt.indexOf('[', keyIdx);
		if (open < 0) return null;
		int close = findMatchingClose(snbt, open, '[', ']');
		return close < 0 ? null : snbt.substring(open + 1, close);
	}

	/** Extracts the first {@code key: "value"} string (used for pulling just the {@code id} out of one SNBT compound). */
	private static String extractQuotedValue(String snbt, String key) {
		// Takes the text between the first two double quotes after the first "key:". For id: "ABC"
		// the result is ABC.
		int keyIdx = snbt.indexOf(key + ":");
		if (keyIdx < 0) return null;
		int q1 = snbt.indexOf('"', keyIdx);
		if (q1 < 0) return null;
		int q2 = snbt.indexOf('"', q1 + 1);
		return q2 < 0 ? null : snbt.substring(q1 + 1, q2);
	}

	/** Inserts text just before the matching close character for the open character already present in {@code text}. */
	private static String insertBeforeMatchingClose(String text, char openChar, char closeChar, String toInsert) {
		int open = text.indexOf(openChar);
		if (open < 0) return null;
		int close = findMatchingClose(text, open, openChar, closeChar);
		if (close < 0) return null;
		return text.substring(0, close) + "\n\t" + toInsert + "\n" + text.substring(close);
	}

	/** Inserts text just before the matching close for the {@code [...]} array following the named key. */
	private static String insertIntoNamedArray(String text, String key, String toInsert) {
		int keyIdx = text.indexOf(key + ":");
		if (keyIdx < 0) return null;
		int open = text.indexOf('[', keyIdx);
		if (open < 0) return null;
		int close = findMatchingClose(text, open, '[', ']');
		if (close < 0) return null;
		// The entry goes on its own line, indented two tabs, and the closing bracket moves to a
		// line indented one tab.
		return text.substring(0, close) + "\n\t\t" + toInsert + "\n\t" + text.substring(close);
	}
}
