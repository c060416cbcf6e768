// Stand-in for Minecraft's entity.passive.PandaEntity.
package net.minecraft;

public class class_1440 extends class_1429 {  // PandaEntity
    public class_1440(class_1299<? extends class_1440> type, class_1937 world) { super(type, world); }
    public void method_6546(boolean arg0) { sneezing = arg0; }  // setSneezing
    // sneeze: its sneeze sound, and what the panda_sneeze loot table gives drops from it.
    public void method_6548() {  // sneeze
        method_5783(class_3417.field_15076, 1.0F, 1.0F);
        if (world instanceof class_3218 server && server.method_8503() != null) {
            class_52 table = server.method_8503().method_58576().method_58295(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("gameplay/panda_sneeze")));
            table.method_51878(new class_8567.class_8568(server).method_51874(class_181.field_24424, pos).method_51874(class_181.field_1226, this).method_51875(class_173.field_16235)).forEach(this::method_5775);
        }
    }
    public int sneezeProgress;
    // tick: a sneezing panda sneezes once its sneeze has built up for 20 ticks.
    public void method_5773() {
        super.method_5773();
        if (sneezing && ++sneezeProgress > 20) {
            sneezing = false;
            sneezeProgress = 0;
            method_6548();
        }
    }
    public boolean method_6545() { return sneezing; }  // isSneezing
    public boolean sneezing;
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
    public void method_5959() {  // initGoals
        super.method_5959();
        field_6201.method_6277(8, new class_1440.class_1450(this));
    }

    public static class class_1450 extends class_1352 {  // PandaEntity$SneezeGoal
        public final class_1440 panda;

        public class_1450(class_1440 panda) { this.panda = panda; }
        // canStart: a baby panda, now and then.
        public boolean method_6264() { return panda.method_6109() && panda.random.method_43048(3000) == 1; }
        public boolean method_6266() { return false; }  // shouldContinue
        public void method_6269() { panda.method_6546(true); }  // start
    }
}
