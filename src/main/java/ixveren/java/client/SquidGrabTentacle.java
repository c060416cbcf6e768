package ixveren.java.client;

import ixveren.java.ModAttachments;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1477;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_630;
import net.minecraft.class_7833;

/** Client-only renderer for a squid's grab tentacle: a chain of {@link #SEGMENTS} stretched cubes running from the squid toward its grab target, extending over {@link #EXTEND_TICKS} ticks once the grab is first rendered, with a travelling corkscrew writhe. */
@Environment(EnvType.CLIENT)
public final class SquidGrabTentacle{
	private SquidGrabTentacle(){}

	private static final class_2960 SQUID_TEXTURE=class_2960.method_60656("textures/entity/squid/squid.png");

	private static final int SEGMENTS=12;
	/** Ticks for the whip to fully extend once the grab latches. */
	private static final float EXTEND_TICKS=5f;
	/** Skip drawing when the target is closer than this. */
	private static final double MIN_DRAW_DISTANCE=0.75;

	/** Height above the squid's origin where the tentacle starts. */
	private static final double SQUID_ROOT_HEIGHT=0.25;
	/** Height up the target to grip, as a fraction of its bounding-box height. */
	private static final double TARGET_GRIP_HEIGHT=0.55;

	/** Cross-section scale at the root. */
	private static final float BASE_THICKNESS=1.15f;
	/** Cross-section scale at the tip. */
	private static final float TIP_THICKNESS=0.5f;
	/** Peak radius of the corkscrew, in blocks. */
	private static final double WRITHE_AMPLITUDE=0.11;
	/** Corkscrew angle along the whip, in multiples of pi. */
	private static final double WRITHE_TURNS=3.0;
	/** Radians/tick the corkscrew travels. */
	private static final double WRITHE_SPEED=0.35;

	/** Length of the unscaled segment cube in blocks (18 pixels). */
	private static final float SEGMENT_BLOCKS=1.125f;
	/** Stretch factor so neighbouring segments overlap slightly. */
	private static final float SEGMENT_OVERLAP=1.08f;
	/** squid entity id → squid tick count when the grab was first rendered (extension start) */
	private static final Map<Integer, Integer> GRAB_START_TICK=new HashMap<>();
	/**
	 * Past this many entries the whole map is cleared. Squids that are mid-grab then restart their
	 * extension from zero.
	 */
	private static final int GRAB_MAP_LIMIT=256;

	private static class_630 segment;

	private static class_630 segment(){
		if(segment==null){
			class_5609 mesh=new class_5609();
			mesh.method_32111().method_32117("segment", class_5606.method_32108()
							.method_32101(48, 0)
							.method_32097(-1f, 0f, -1f, 2f, 18f, 2f),
					class_5603.field_27701);
			// The cube is 2x18x2 pixels, rising from y=0 on a 64x32 texture. Its base sits at the
			// pose origin and it grows along +Y, which is why aimAlong points +Y and the Y scale
			// divides by SEGMENT_BLOCKS. It is built once and reused.
			segment=class_5607.method_32110(mesh, 64, 32).method_32109().method_32086("segment");
		}
		return segment;
	}

	public static void render(class_1309 entity, float partialTicks, class_4587 poseStack, class_4597 buffers, int packedLight){
		if(!(entity instanceof class_1477 squid)) return;
		int id=squid.getAttachedOrElse(ModAttachments.SQUID_GRAB_TARGET_ID, -1);
		// With no target, the start tick is forgotten so that the next grab extends from zero
		// again.
		if(id < 0){
			GRAB_START_TICK.remove(squid.method_5628());
			return;
		}

		class_1297 target=squid.method_37908().method_8469(id);
		// A missing or dead target leaves the start tick in place, so the extension does not
		// restart if the target reappears.
		if(target==null || !target.method_5805()) return;

		// Positions are relative to the squid's render position.
		class_243 squidPos=renderPos(squid, partialTicks);
		class_243 squidRoot=new class_243(0, SQUID_ROOT_HEIGHT, 0);
		class_243 grip=renderPos(target, partialTicks).method_1020(squidPos)
				.method_1031(0, target.method_17682()*TARGET_GRIP_HEIGHT, 0);
		class_243 span=grip.method_1020(squidRoot);
		double dist=span.method_1033();
		if(dist < MIN_DRAW_DISTANCE) return;

		float extend=extendProgress(squid, partialTicks);
		// The first frame can give 0 when partialTicks is 0, so nothing is drawn yet.
		if(extend <= 0f) return;

		class_243 forward=span.method_1021(1/dist);
		// The reference vector must not be parallel to forward, or the cross product would be
		// zero. Near-vertical spans switch to the X axis.
		class_243 ref=Math.abs(forward.field_1351) > 0.99 ? new class_243(1, 0, 0) : new class_243(0, 1, 0);
		class_243 side=forward.method_1036(ref).method_1029();
		class_243 up=forward.method_1036(side).method_1029();

		double time=(squid.field_6012 + partialTicks)*WRITHE_SPEED;

		// Control points: a straight line from the root toward the target, plus a corkscrew whose radius is zero at both ends and peaks mid-whip.
		class_243[] curve=new class_243[SEGMENTS + 1];
		for(int i=0; i <= SEGMENTS; i++){
			double t=(double)i/SEGMENTS;
			// Sway is zero at t=0 and t=1 and peaks at 0.11 blocks at t=0.5.
			double sway=WRITHE_AMPLITUDE*Math.sin(Math.PI*t);
			double swing=t*WRITHE_TURNS*Math.PI - time;
			// Extension shortens only the straight part. At extend=0.5 the tip stops halfway,
			// while the corkscrew still spans all segments.
			curve[i]=squidRoot.method_1019(span.method_1021(t*extend))
					.method_1019(side.method_1021(sway*Math.cos(swing)))
					.method_1019(up.method_1021(sway*Math.sin(swing)));
		}

		class_4588 buffer=buffers.getBuffer(class_1921.method_23578(SQUID_TEXTURE));
		class_630 cube=segment();

		for(int i=0; i < SEGMENTS; i++){
			class_243 a=curve[i];
			class_243 vec=curve[i + 1].method_1020(a);
			double length=vec.method_1033();
			// Skipping near-zero segments avoids dividing by zero when working out the direction.
			if(length < 1.0E-5) continue;
			class_243 dir=vec.method_1021(1/length);

			// Thickness runs from 1.15 at the root to about 0.55 at the last segment (i=11). It
			// never reaches TIP_THICKNESS.
			float thickness=class_3532.method_16439((float)i/SEGMENTS, BASE_THICKNESS, TIP_THICKNESS);

			poseStack.method_22903();
			poseStack.method_22904(a.field_1352, a.field_1351, a.field_1350);
			aimAlong(poseStack, dir);
			// For example, a 0.5-block segment scales Y by 0.5*1.08/1.125=0.48. The 1.125-block
			// cube becomes 0.54 blocks, 8% longer than the gap.
			poseStack.method_22905(thickness, (float)length*SEGMENT_OVERLAP/SEGMENT_BLOCKS, thickness);
			cube.method_22698(poseStack, buffer, packedLight, class_4608.field_21444);
			poseStack.method_22909();
		}
	}

	/** Rotate the pose so its local +Y points along {@code dir}. */
	private static void aimAlong(class_4587 poseStack, class_243 dir){
		// The clamp keeps rounding just past ±1 from turning acos into NaN.
		float pitch=(float)Math.acos(class_3532.method_15350(dir.field_1351, -1, 1));
		float yaw=(float)Math.atan2(dir.field_1350, dir.field_1352);
		// 1.5707964 = pi/2, 57.295776 = degrees per radian
		poseStack.method_22907(class_7833.field_40716.rotationDegrees((1.5707964f - yaw)*57.295776f));
		poseStack.method_22907(class_7833.field_40714.rotationDegrees(pitch*57.295776f));
	}

	private static float extendProgress(class_1477 squid, float partialTicks){
		// The start is the squid's tick count on the first render for this entity id.
		int start=GRAB_START_TICK.computeIfAbsent(squid.method_5628(), id -> squid.field_6012);
		if(GRAB_START_TICK.size() > GRAB_MAP_LIMIT) GRAB_START_TICK.clear();
		float age=squid.field_6012 - start + partialTicks;
		// The result is clamped to 0..1. For example, 2 ticks plus 0.5 partial gives 2.5/5 = 0.5.
		return class_3532.method_15363(age/EXTEND_TICKS, 0f, 1f);
	}

	private static class_243 renderPos(class_1297 entity, float partialTicks){
		return new class_243(
				class_3532.method_16436((double)partialTicks, entity.field_6038, entity.method_23317()),
				class_3532.method_16436((double)partialTicks, entity.field_5971, entity.method_23318()),
				class_3532.method_16436((double)partialTicks, entity.field_5989, entity.method_23321()));
	}
}
