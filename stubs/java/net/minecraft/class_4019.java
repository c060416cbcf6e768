// Stand-in for Minecraft's entity.passive.FoxEntity.
package net.minecraft;

public class class_4019 extends class_1429 {  // FoxEntity
    public class_4019(class_1299<? extends class_4019> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem

    public static class class_4020 {  // FoxEntity$DefendFriendGoal
    }

    public static class class_4021 {  // FoxEntity$StopWanderingGoal
    }

    public static class class_4022 {  // FoxEntity$WorriableEntityFilter
    }

    public static class class_4023 {  // FoxEntity$CalmDownGoal
    }

    public static class class_4024 {  // FoxEntity$MateGoal
    }

    public static class class_4025 {  // FoxEntity$EatBerriesGoal
    }

    public static class class_4026 {  // FoxEntity$FoxSwimGoal
    }

    public static class class_4027 {  // FoxEntity$FoxData
    }

    public static class class_4028 {  // FoxEntity$FoxLookControl
    }

    public static class class_4029 {  // FoxEntity$AttackGoal
    }

    public static class class_4030 {  // FoxEntity$FoxMoveControl
    }

    public static class class_4031 {  // FoxEntity$GoToVillageGoal
    }

    public static class class_4032 {  // FoxEntity$EscapeWhenNotAggressiveGoal
    }

    public static class class_4033 {  // FoxEntity$JumpChasingGoal
    }

    public static class class_4034 {  // FoxEntity$PickupItemGoal
    }

    public static class class_4035 {  // FoxEntity$SitDownAndLookAroundGoal
    }

    public static class class_4036 {  // FoxEntity$AvoidDaylightGoal
    }

    public static class class_4037 {  // FoxEntity$DelayedCalmDownGoal
    }

    public static class class_4038 {  // FoxEntity$MoveToHuntGoal
    }

    public static class class_4039 {  // FoxEntity$Type
    }

    public static class class_4052 {  // FoxEntity$FollowParentGoal
    }

    public static class class_4292 {  // FoxEntity$LookAtEntityGoal
    }
}
