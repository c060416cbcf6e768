// Stand-in for Minecraft's entity.passive.PandaEntity.
package net.minecraft;

public class class_1440 extends class_1429 {  // PandaEntity
    public class_1440(class_1299<? extends class_1440> type, class_1937 world) { super(type, world); }
    public void method_6546(boolean arg0) { sneezing = arg0; }  // setSneezing
    public void method_6548() {  // sneeze
        if (world instanceof class_3218 server && server.method_8503() != null) {
            class_52 table = server.method_8503().method_58576().method_58295(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("gameplay/panda_sneeze")));
        }
    }
    public boolean method_6545() { return sneezing; }  // isSneezing
    public boolean sneezing;
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem

    public static class class_1441 {  // PandaEntity$PandaFleeGoal
    }

    public static class class_1442 {  // PandaEntity$PandaMateGoal
    }

    public static class class_1443 {  // PandaEntity$Gene
    }

    public static class class_1444 {  // PandaEntity$PandaRevengeGoal
    }

    public static class class_1445 {  // PandaEntity$LieOnBackGoal
    }

    public static class class_1446 {  // PandaEntity$PandaMoveControl
    }

    public static class class_1447 {  // PandaEntity$PandaEscapeDangerGoal
    }

    public static class class_1448 {  // PandaEntity$PlayGoal
    }

    public static class class_1449 {  // PandaEntity$PickUpFoodGoal
    }

    public static class class_1450 {  // PandaEntity$SneezeGoal
    }

    public static class class_4054 {  // PandaEntity$AttackGoal
    }

    public static class class_4056 {  // PandaEntity$LookAtEntityGoal
    }
}
