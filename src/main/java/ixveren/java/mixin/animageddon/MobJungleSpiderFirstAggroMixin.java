/*
 * At HEAD of class_1308's method_5980, makes a jungle spider shoot one web at once when it goes
 * from having no target to a target closer than 100 by method_5858, provided method_8608 is false.
 * The shot goes through SpiderWebDataInvoker on the spider's SPIDER_WEB_DATA attachment. The data
 * is then marked as shooting and its time to next web is set to 24000.
 */
package ixveren.java.mixin.animageddon;

import ixveren.java.junglespider.AnimageddonIntegration;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

import org.btwr.animageddon.data.ModDataAttachments;
import org.btwr.animageddon.data.attachments.SpiderWebData;
import org.btwr.animageddon.entity.JungleSpiderEntity;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class MobJungleSpiderFirstAggroMixin {
	@Inject(method = "method_5980", at = @At("HEAD"))
	private void btwo$webOnFirstAggro(class_1309 newTarget, CallbackInfo ci) {
		class_1308 self = (class_1308) (Object) this;

		if (!AnimageddonIntegration.isJungleSpider(self)) {
			return;
		}

		// Fire only when target transitions from null to non-null
		if (newTarget == null || self.method_5968() != null) {
			return;
		}

		JungleSpiderEntity spider = (JungleSpiderEntity) self;

		// Skip if target is too far
		if (spider.method_5858(newTarget) >= 100.0D) {
			return;
		}

		class_1937 level = spider.method_37908();
		if (level.method_8608()) {
			return;
		}

		SpiderWebData webData = spider.getAttached(ModDataAttachments.SPIDER_WEB_DATA);
		// Spiders without the attachment get no first-aggro web.
		if (webData == null) {
			return;
		}

		// Fire a web and start the cooldown
		((SpiderWebDataInvoker) webData).btwo$shootWeb(level, spider, newTarget);
		webData.setShooting(true);
		webData.setTimeToNextWeb(24000);
	}
}
