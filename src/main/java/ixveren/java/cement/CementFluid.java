package ixveren.java.cement;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

/**
 * The cement fluid. It only exists as the fluid state reported by {@link CementBlock}: it has no
 * bucket item, is never infinite, cannot be replaced by other fluids and turns into air as a block.
 */
public abstract class CementFluid extends class_3609 {
	/**
	 * Both are set by Cement.register, which leaves them null until then; method_15780 and the
	 * Source/Flowing lookups compare against them.
	 */
	public static class_3611 SOURCE;
	public static class_3611 FLOWING;

	@Override
	public class_3611 method_15750() {
		return FLOWING;
	}

	@Override
	public class_3611 method_15751() {
		return SOURCE;
	}

	@Override
	public boolean method_15780(class_3611 fluid) {
		return fluid == SOURCE || fluid == FLOWING;
	}

	@Override
	public class_1792 method_15774() {
		// No bucket item: cement is poured only through the bwt:cement_bucket handler in Cement.
		return class_1802.field_8162;
	}

	@Override
	protected boolean method_15737(class_1937 world) {
		return false;
	}

	@Override
	protected void method_15730(class_1936 world, class_2338 pos, class_2680 state) {
	}

	@Override
	protected int method_15733(class_4538 world) {
		return 4;
	}

	@Override
	protected int method_15739(class_4538 world) {
		return 1;
	}

	@Override
	public int method_15789(class_4538 world) {
		// 30 ticks, the same interval as CementBlock's spread step.
		return 30;
	}

	@Override
	protected float method_15784() {
		return 100.0F;
	}

	@Override
	protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) {
		// Other fluids can never displace cement.
		return false;
	}

	@Override
	protected class_2680 method_15790(class_3610 state) {
		// As a block this fluid is air, so any spreading through fluid code leaves no cement; real
		// spreading happens only in CementBlock.spread.
		return class_2246.field_10124.method_9564();
	}

	/** Still cement: always level 8. */
	public static class Source extends CementFluid {
		@Override
		public int method_15779(class_3610 state) {
			return 8;
		}

		@Override
		public boolean method_15793(class_3610 state) {
			return true;
		}
	}

	/** Spreading cement: carries a level 1..8 set by {@link CementBlock}. */
	public static class Flowing extends CementFluid {
		@Override
		protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
			// Keeps the parent's properties and adds the level that CementBlock.method_9545 sets
			// to 1..7, with falling false.
			super.method_15775(builder);
			builder.method_11667(field_15900);
		}

		@Override
		public int method_15779(class_3610 state) {
			return state.method_11654(field_15900);
		}

		@Override
		public boolean method_15793(class_3610 state) {
			return false;
		}
	}
}
