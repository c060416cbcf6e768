// Stand-in for Minecraft's block.CampfireBlock.
package net.minecraft;

public class class_3922 extends class_2237 {  // CampfireBlock
    public static final class_2746 LIT = class_2741.field_12548;
    public final boolean emitsParticles;
    public final int fireDamage;
    public class_1856 fuels;  // added by self_sustainable

    public class_3922(boolean emitsParticles, int fireDamage, class_4970.class_2251 settings) {
        super(settings);
        this.emitsParticles = emitsParticles;
        this.fireDamage = fireDamage;
        method_9590(field_10647.method_11664().method_11657(LIT, true));
    }

    protected com.mojang.serialization.MapCodec<? extends class_3922> method_53969() { return null; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(LIT); }
    public java.util.Set<class_1792> getAllowedFuels() { return java.util.Set.of(); }
    public class_2586 method_10123(class_2338 arg0, class_2680 arg1) { return null; }
}
