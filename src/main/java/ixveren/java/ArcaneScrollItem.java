/*
 * An item that remembers the enchant name it was built with and exposes it through enchantId().
 * Its tooltip adds one translated line, "enchantment.minecraft." plus that name, in a fixed
 * formatting. The two remaining overrides return constant true and false for every stack.
 */
package ixveren.java;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class ArcaneScrollItem extends class_1792 {
    private final String enchantId;

    public ArcaneScrollItem(class_1792.class_1793 settings, String enchantId) {
        super(settings);
        this.enchantId = enchantId;
    }

    public String enchantId() {
        return enchantId;
    }

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 options) {
		tooltip.add(class_2561.method_43471("enchantment.minecraft." + this.enchantId).method_27692(class_124.field_1080));
	}

    @Override
    public boolean method_7886(class_1799 stack) { return true; }

    @Override
    public boolean method_7870(class_1799 stack) { return false; }
}
