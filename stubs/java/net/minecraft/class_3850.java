// Stand-in for Minecraft's village.VillagerData.
package net.minecraft;

public class class_3850 {  // VillagerData
    public final class_3854 type;
    public final class_3852 profession;
    public final int level;

    public class_3850(class_3854 type, class_3852 profession, int level) {
        this.type = type;
        this.profession = profession;
        this.level = Math.max(1, level);
    }
    public class_3854 method_16919() { return type; }  // getType
    public class_3850 method_16921(class_3852 arg0) { return new class_3850(type, arg0, level); }  // withProfession
    public class_3852 method_16924() { return profession; }  // getProfession
    public int method_16925() { return level; }  // getLevel
}
