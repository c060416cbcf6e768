/*
 * Adds a render layer to sheep that redraws the parent model with a hunger fur texture from
 * HungerTextures, tinted with the sheep's wool colour. It draws nothing for a sheep that is
 * invisible or that AnimalHunger reports as fully fed.
 */
package ixveren.java.client;

import ixveren.java.hunger.AnimalHunger;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1472;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_583;

/**
 * Draws the hunger fur overlay over visible sheep that are not fully fed, tinted with the sheep's wool colour.
 */
@Environment(EnvType.CLIENT)
public class SheepHungerFurLayer<T extends class_1472, M extends class_583<T>> extends class_3887<T, M>{
	public SheepHungerFurLayer(class_3883<T, M> parent){
		super(parent);
	}

	@Override
	public void method_4199(class_4587 pose, class_4597 buffers, int packedLight, T sheep,
					   float limbSwing, float limbSwingAmount, float partialTick,
					   float ageInTicks, float netHeadYaw, float headPitch){
		if(sheep.method_5767()||AnimalHunger.isFullyFed(sheep))
			return;

		class_2960 texture=HungerTextures.sheepFurFor(sheep);
		// Forces full alpha above the wool colour's RGB value, so a wool colour of 0x3AB3DA
		// becomes 0xFF3AB3DA and the tint never fades the fur out.
		int colour = 0xFF000000 | class_1472.method_6634(sheep.method_6633());

		class_4588 consumer=buffers.getBuffer(class_1921.method_23578(texture));
		// Reuses the parent renderer's model, so the fur overlay takes the sheep's shape. The
		// incoming light and the wool tint are passed through.
		this.method_17165().method_2828(pose,consumer,packedLight,class_4608.field_21444, colour);
	}
}
