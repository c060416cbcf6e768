// Stand-in for Minecraft's village.VillagerProfession.
package net.minecraft;

public class class_3852 {  // VillagerProfession
    public static final class_3852 field_17051 = register("none");  // NONE

    static {
        for (String id : new String[] {"armorer", "butcher", "cartographer", "cleric", "farmer", "fisherman", "fletcher", "leatherworker", "librarian", "mason", "nitwit", "shepherd", "toolsmith", "weaponsmith"}) register(id);
    }

    public final String id;

    public class_3852(String id) { this.id = id; }
    public String toString() { return id; }

    public static class_3852 register(String id) {
        return class_2378.method_10230(class_7923.field_41195, class_2960.method_60656(id), new class_3852(id));
    }
}
