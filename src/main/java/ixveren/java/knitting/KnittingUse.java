package ixveren.java.knitting;

import ixveren.java.villager.BtwVillagerLogic;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * Identifies the BTW-Knitting items whose use counts as knitting: the knitting project
 * and the sinew extraction item.
 */
public final class KnittingUse
{
	private KnittingUse() {}

	private static class_1792 knittingProject;
	private static class_1792 sinewExtraction;
	private static boolean resolved;

	/**
	 * Whether {@code stack} is BTW-Knitting's knitting project or sinew extraction item.
	 * Never matches an empty stack. The two items are looked up once, on the first call.
	 */
	public static boolean isKnittingUse(class_1799 stack)
	{
		if (stack.method_7960())
		{
			return false;
		}
		if (!resolved)
		{
			// Set before the lookups, so they run at most once. A lookup that finds nothing is not
			// retried on later calls.
			resolved = true;
			knittingProject = BtwVillagerLogic.modItem("btwknitting", "knitting_project");
			sinewExtraction = BtwVillagerLogic.modItem("btwknitting", "sinew_extraction");
		}
		class_1792 item = stack.method_7909();
		return item == knittingProject || item == sinewExtraction;
	}
}
