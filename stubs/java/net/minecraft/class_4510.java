// Stand-in for Minecraft's client.sound.AbstractBeeSoundInstance.
package net.minecraft;

public abstract class class_4510 extends class_1101 {  // AbstractBeeSoundInstance
    public final class_4466 field_20530;  // bee

    public class_4510(class_4466 bee, class_3414 sound, class_3419 category) {
        super(sound, category, class_1113.method_43221());
        this.field_20530 = bee;
    }

    public void method_16896() {  // tick
        this.field_5439 = field_20530.method_23317();
        this.field_5450 = field_20530.method_23318();
        this.field_5449 = field_20530.method_23321();
        this.field_5441 = 1.0F;
    }
}
