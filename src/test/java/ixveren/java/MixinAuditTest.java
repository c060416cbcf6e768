package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.impl.launch.Launcher;
import net.fabricmc.loader.impl.launch.MixinAgent;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;

class MixinAuditTest {
    @Test
    void everyMixinOfTheConfigsAppliesToItsTarget() {
        Launcher.start();
        MixinEnvironment.getCurrentEnvironment().audit();
        List<String> missed = new ArrayList<>();
        for (Config config : Mixins.getConfigs()) {
            for (String target : config.getConfig().getTargets()) {
                if (!MixinAgent.TRANSFORMED.contains(target.replace('/', '.'))) {
                    missed.add(config.getName() + " -> " + target);
                }
            }
        }
        assertEquals(List.of(), MixinAgent.FAILURES);
        assertEquals(List.of(), missed);
    }
}
