// Stand-in for Minecraft's world.GameRules.
package net.minecraft;

public class class_1928 {  // GameRules
    public static final class_1928.class_4313<class_1928.class_4310> field_19390 = new class_1928.class_4313<>("doMobSpawning", true);  // DO_MOB_SPAWNING
    public static final class_1928.class_4313<class_1928.class_4310> field_19389 = new class_1928.class_4313<>("keepInventory", false);  // KEEP_INVENTORY
    public static final class_1928.class_4313<class_1928.class_4310> field_19391 = new class_1928.class_4313<>("doMobLoot", true);  // DO_MOB_LOOT
    public static final class_1928.class_4313<class_1928.class_4312> field_19399 = new class_1928.class_4313<>("randomTickSpeed", 3);  // RANDOM_TICK_SPEED

    public final java.util.Map<class_1928.class_4313<?>, class_1928.class_4315<?>> rules = new java.util.HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_1928.class_4315<T>> T method_20746(class_1928.class_4313<T> arg0) {  // get
        return (T) rules.computeIfAbsent(arg0, k -> k.defaultBoolean != null ? new class_1928.class_4310(k.defaultBoolean) : new class_1928.class_4312(k.defaultInt));
    }

    public boolean method_8355(class_1928.class_4313<class_1928.class_4310> arg0) { return method_20746(arg0).method_20753(); }  // getBoolean
    public int method_8356(class_1928.class_4313<class_1928.class_4312> arg0) { return method_20746(arg0).method_20763(); }  // getInt

    public static final class class_4310 extends class_1928.class_4315<class_1928.class_4310> {  // GameRules$BooleanRule
        public boolean value;

        public class_4310(boolean value) {
            this.value = value;
        }

        public boolean method_20753() { return value; }  // get
    }

    public static class class_4312 extends class_1928.class_4315<class_1928.class_4312> {  // GameRules$IntRule
        public int value;

        public class_4312(int value) {
            this.value = value;
        }

        public int method_20763() { return value; }  // get
    }

    public abstract static class class_4315<T extends class_1928.class_4315<T>> {  // GameRules$Rule
    }

    public static final class class_4313<T extends class_1928.class_4315<T>> {  // GameRules$Key
        public final java.lang.String name;
        public final java.lang.Boolean defaultBoolean;
        public final int defaultInt;

        public class_4313(java.lang.String name, boolean defaultValue) {
            this.name = name;
            this.defaultBoolean = defaultValue;
            this.defaultInt = 0;
        }

        public class_4313(java.lang.String name, int defaultValue) {
            this.name = name;
            this.defaultBoolean = null;
            this.defaultInt = defaultValue;
        }
    }
}
