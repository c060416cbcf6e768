// Stand-in for Minecraft's client.sound.AbstractBeeSoundInstance.
package net.minecraft;

public abstract class class_4510 extends class_1101 {  // AbstractBeeSoundInstance
    public final class_4466 field_20530;  // bee

    public class_4510(class_4466 bee, class_3414 sound, class_3419 category) {
        super(sound, category, class_1113.method_43221());
        this.field_20530 = bee;
    }

    // tick: it follows the bee, its pitch and volume rising with the bee's horizontal speed; done once the bee is gone.
    public void method_16896() {
        if (field_20530.method_31481()) {
            method_24876();
            return;
        }
        this.field_5439 = field_20530.method_23317();
        this.field_5450 = field_20530.method_23318();
        this.field_5449 = field_20530.method_23321();
        float speed = (float) Math.sqrt(field_20530.method_18798().method_37268());
        float min = field_20530.method_6109() ? 1.1F : 0.7F, max = field_20530.method_6109() ? 1.5F : 1.1F;
        this.field_5441 = speed >= 0.01F ? class_3532.method_16439(class_3532.method_15363(speed, min, max), min, max) : 0.0F;
        this.field_5442 = speed >= 0.01F ? class_3532.method_16439(class_3532.method_15363(speed, 0.0F, 0.5F), 0.0F, 1.2F) : 0.0F;
    }
}
