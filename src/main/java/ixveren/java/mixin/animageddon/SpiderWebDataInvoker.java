/*
 * Lets outside code call SpiderWebData's shootWeb by casting a SpiderWebData to this interface, as
 * MobJungleSpiderFirstAggroMixin does with btwo$shootWeb.
 */
package ixveren.java.mixin.animageddon;

import net.minecraft.class_1297;
import net.minecraft.class_1628;
import net.minecraft.class_1937;

import org.btwr.animageddon.data.attachments.SpiderWebData;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(SpiderWebData.class)
public interface SpiderWebDataInvoker {
    @Invoker("shootWeb")
    void btwo$shootWeb(class_1937 level, class_1628 spider, class_1297 target);
}
