// Stand-in for Minecraft's entity.passive.ArmadilloEntity.
package net.minecraft;

public class class_9069 extends class_1429 {  // ArmadilloEntity
    public class_9069(class_1299<? extends class_9069> type, class_1937 world) { super(type, world); }
    public int field_47787;  // nextScuteShedCooldown
    public void method_55713(class_9069.class_9070 arg0) { state = arg0; stateTicks = 0; }  // setState
    public boolean method_55714() { return state == class_9069.class_9070.field_47790 && stateTicks > 10; }  // shouldSwitchToScaredState: rolling for longer than rolling up takes
    public class_9069.class_9070 method_55718() { return state; }  // getState
    public void method_55715() {  // startRolling
        if (method_55723()) return;
        method_5783(class_3417.field_47716, 1.0F, 1.0F);
        method_55713(class_9069.class_9070.field_47790);
    }
    public void method_55724() {  // unroll
        if (!method_55723()) return;
        method_5783(class_3417.field_49046, 1.0F, 1.0F);
        method_55713(class_9069.class_9070.field_47789);
    }
    public boolean method_55716() { return false; }  // brushScute
    public boolean method_55723() { return state != class_9069.class_9070.field_47789; }  // isNotIdle
    public class_9069.class_9070 state = class_9069.class_9070.field_47789;
    public int stateTicks;
    public int dangerTicks;  // its brain's memory of danger detected recently: the ticks until it expires
    public final class_9071.class_9072 rollUp = new class_9071.class_9072();
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
    public boolean method_5643(class_1282 arg0, float arg1) { return super.method_5643(arg0, arg1); }  // damage
    // applyDamage: hurt by a living attacker, it remembers the danger and rolls up.
    public void applyDamage(class_1282 source, float amount) {
        super.applyDamage(source, amount);
        if (method_5805() && source.method_5529() instanceof class_1309) {
            dangerTicks = 80;
            method_55715();
        }
    }
    public void method_5773() { super.method_5773(); stateTicks++; }  // tick
    // mobTick: its brain senses a player sprinting or riding close by as danger, remembered 80 ticks, and runs the roll-up task.
    public void method_5958() {
        class_238 near = method_5829().method_1009(7.0, 2.0, 7.0);
        if (world.method_18456().stream().anyMatch(p -> !p.method_7325() && (p.method_5624() || p.method_5765()) && near.method_994(p.method_5829()))) dangerTicks = 80;
        else if (dangerTicks > 0) dangerTicks--;
        rollUp.tick((class_3218) world, this, world.method_8510());
        super.method_5958();
    }

    public enum class_9070 {  // ArmadilloEntity$State
        field_47789, field_47790, field_49084, field_47792;  // idle, rolling, unrolling, scared
    }
}
