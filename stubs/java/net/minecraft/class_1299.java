// Stand-in for Minecraft's entity.EntityType.
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {  // EntityType
    public static final class_1299<class_1657> field_6097 = new class_1299<>(null, class_1311.field_17715, "player");
    public static final class_1299<class_1646> field_6077 = new class_1299<>(class_1646::new, class_1311.field_17715, "villager");
    public static final class_1299<class_1642> field_6051 = new class_1299<>(class_1642::new, class_1311.field_6302, "zombie");
    public static final class_1299<class_1641> field_6054 = new class_1299<>(class_1641::new, class_1311.field_6302, "zombie_villager");
    public static final class_1299<class_1560> field_6091 = new class_1299<>(class_1560::new, class_1311.field_6302, "enderman");
    public static final class_1299<class_1559> field_6128 = new class_1299<>(class_1559::new, class_1311.field_6302, "endermite");
    public static final class_1299<class_1614> field_6125 = new class_1299<>(class_1614::new, class_1311.field_6302, "silverfish");
    public static final class_1299<class_1438> field_6143 = new class_1299<>(class_1438::new, class_1311.field_6294, "mooshroom");
    public static final class_1299<class_1439> field_6147 = new class_1299<>(class_1439::new, class_1311.field_17715, "iron_golem");
    public static final class_1299<class_1593> field_6078 = new class_1299<>(class_1593::new, class_1311.field_6302, "phantom");
    public static final class_1299<class_9069> field_47754 = new class_1299<>(class_9069::new, class_1311.field_6294, "armadillo");
    public static final class_1299<class_1477> field_6114 = new class_1299<>(class_1477::new, class_1311.field_6300, "squid");
    public static final class_1299<class_1589> field_6102 = new class_1299<>(class_1589::new, class_1311.field_6302, "magma_cube");
    public static final class_1299<class_1577> field_6118 = new class_1299<>(class_1577::new, class_1311.field_6302, "guardian");
    public static final class_1299<class_3763> field_6145 = new class_1299<>(null, class_1311.field_6302, "witch");
    public static final class_1299<class_3763> field_6134 = new class_1299<>(null, class_1311.field_6302, "ravager");
    public static final class_1299<class_1571> field_6107 = new class_1299<>(class_1571::new, class_1311.field_6302, "ghast");
    public static final class_1299<class_1642> field_6050 = new class_1299<>(null, class_1311.field_6302, "zombified_piglin");
    public static final class_1299<class_1634> field_6059 = new class_1299<>(class_1634::new, class_1311.field_6302, "vex");
    public static final class_1299<class_1588> field_23696 = new class_1299<>(null, class_1311.field_6302, "zoglin");
    public static final class_1299<class_1628> field_6079 = new class_1299<>(class_1628::new, class_1311.field_6302, "spider");
    public static final class_1299<class_1628> field_6084 = new class_1299<>(null, class_1311.field_6302, "cave_spider");
    public static final class_1299<class_1420> field_6108 = new class_1299<>(class_1420::new, class_1311.field_6303, "bat");
    public static final class_1299<class_1621> field_6069 = new class_1299<>(class_1621::new, class_1311.field_6302, "slime");
    public static final class_1299<class_1548> field_6046 = new class_1299<>(class_1548::new, class_1311.field_6302, "creeper");
    public static final class_1299<class_1528> field_6119 = new class_1299<>(class_1528::new, class_1311.field_6302, "wither");
    public static final class_1299<class_1545> field_6099 = new class_1299<>(class_1545::new, class_1311.field_6302, "blaze");
    public static final class_1299<class_1297> field_6062 = new class_1299<>(null, class_1311.field_17715, "field_6062");
    public static final class_1299<class_1551> field_6123 = new class_1299<>(class_1551::new, class_1311.field_6302, "drowned");
    public static final class_1299<class_1588> field_6098 = new class_1299<>(null, class_1311.field_6302, "stray");
    public static final class_1299<class_1639> field_6076 = new class_1299<>(class_1639::new, class_1311.field_6302, "wither_skeleton");
    public static final class_1299<class_7260> field_38095 = new class_1299<>(class_7260::new, class_1311.field_6302, "warden");
    public static final class_1299<class_1632> field_6117 = new class_1299<>(class_1632::new, class_1311.field_6302, "vindicator");
    public static final class_1299<class_1588> field_47244 = new class_1299<>(null, class_1311.field_6302, "breeze");
    public static final class_1299<class_3989> field_17713 = new class_1299<>(class_3989::new, class_1311.field_6294, "wandering_trader");
    public static final class_1299<class_1431> field_6070 = new class_1299<>(class_1431::new, class_1311.field_24460, "cod");
    public static final class_1299<class_1462> field_6073 = new class_1299<>(class_1462::new, class_1311.field_24460, "salmon");
    public static final class_1299<class_7298> field_38384 = new class_1299<>(class_7298::new, class_1311.field_6294, "allay");
    public static final class_1299<class_1433> field_6087 = new class_1299<>(class_1433::new, class_1311.field_6300, "dolphin");
    public static final class_1299<class_1550> field_6086 = new class_1299<>(class_1550::new, class_1311.field_6302, "elder_guardian");
    public static final class_1299<class_1543> field_6105 = new class_1299<>(null, class_1311.field_6302, "pillager");
    public static final class_1299<class_1588> field_22281 = new class_1299<>(null, class_1311.field_6302, "piglin");
    public static final class_1299<class_1588> field_49148 = new class_1299<>(null, class_1311.field_6302, "bogged");
    public static final class_1299<class_1588> field_6137 = new class_1299<>(null, class_1311.field_6302, "skeleton");
    public static final class_1299<class_1481> field_6113 = new class_1299<>(class_1481::new, class_1311.field_6294, "turtle");

    public final class_1299.class_4049<T> factory;
    public final class_1311 spawnGroup;
    public final String id;
    public class_4048 dimensions = new class_4048(0.6F, 1.8F);
    public boolean fireImmune;

    public class_1299(class_1299.class_4049<T> factory, class_1311 spawnGroup, String id) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.id = id;
    }

    public class_238 method_58629(double arg0, double arg1, double arg2) { return dimensions.method_30757(new class_243(arg0, arg1, arg2)); }  // getSpawnBox
    public T method_47821(class_3218 arg0, class_2338 arg1, class_3730 arg2) {  // spawn
        T entity = method_5883(arg0);
        if (entity == null) return null;
        entity.method_5808(arg1.method_10263() + 0.5, arg1.method_10264(), arg1.method_10260() + 0.5, 0.0F, 0.0F);
        arg0.method_8649(entity);
        return entity;
    }
    public T method_5883(class_1937 arg0) { return factory == null ? null : factory.create(this, arg0); }  // create
    public class_1311 method_5891() { return spawnGroup; }  // getSpawnGroup
    public String method_35050() { return id; }  // getUntranslatedName
    @SuppressWarnings("unchecked")
    public T method_31796(class_1297 arg0) { return arg0 != null && arg0.method_5864() == this ? (T) arg0 : null; }  // downcast
    public Class<? extends class_1297> method_31794() { return class_1297.class; }  // getBaseClass

    public static class class_1300<T extends class_1297> {  // EntityType$Builder
    }

    public interface class_4049<T extends class_1297> {  // EntityType$EntityFactory
        T create(class_1299<T> type, class_1937 world);
    }
}
