// Stand-in for Minecraft's client.world.ClientWorld.
package net.minecraft;

public class class_638 extends class_1937 {  // ClientWorld
    public final class_638.class_5271 properties;

    public class_638(class_5321<class_1937> registryKey, class_638.class_5271 properties) {
        super(registryKey, true);
        this.properties = properties;
    }

    public class_638.class_5271 method_28104() { return properties; }  // getLevelProperties
    // addParticle: kept as the particle manager shows it: its parameters and where.
    public final java.util.List<Particle> particles = new java.util.ArrayList<>();
    public record Particle(class_2394 parameters, class_243 pos) {
    }
    public void method_8406(class_2394 arg0, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6) { particles.add(new Particle(arg0, new class_243(arg1, arg2, arg3))); }

    // The client world's tick: its entities, then each block entity whose block gives a client ticker for it.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickEntities() {
        for (class_1297 entity : new java.util.ArrayList<>(entities)) if (!entity.method_31481()) entity.method_5773();
        for (class_2586 be : new java.util.ArrayList<>(blockEntities.values())) {
            class_2680 state = method_8320(be.method_11016());
            if (be.method_11015() || !(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, be.method_11017());
            if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
        }
    }

    // playSound: the client's sound manager plays it at that place.
    public void method_8486(double arg0, double arg1, double arg2, class_3414 arg3, class_3419 arg4, float arg5, float arg6, boolean arg7) {
        class_310.method_1551().method_1483().method_4873(new class_1109(arg3, arg4, arg5, arg6, class_5819.method_43047(), arg0, arg1, arg2));
    }

    // 1.0 by day down to 0.2 at night, dimmed by rain.
    public float getSkyBrightness(float tickDelta) {
        float g = 1.0F - ((float) Math.cos(method_30274(tickDelta) * 6.2831855F) * 2.0F + 0.2F);
        g = 1.0F - Math.min(1.0F, Math.max(0.0F, g));
        g *= 1.0F - method_8430(tickDelta) * 5.0F / 16.0F;
        return g * 0.8F + 0.2F;
    }

    public static class class_5271 implements class_5217 {  // ClientWorld$Properties
        public final boolean hardcore;

        public class_5271(boolean hardcore) {
            this.hardcore = hardcore;
        }

        public boolean method_152() { return hardcore; }  // isHardcore
    }
}
