// Stand-in for Minecraft's entity.EntityType.
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {  // EntityType
    public static final class_1299<class_1657> field_6097 = reg("player", null, class_1311.field_17715, 0.6F, 1.8F);
    public static final class_1299<class_1646> field_6077 = reg("villager", class_1646::new, class_1311.field_17715, 0.6F, 1.95F);
    public static final class_1299<class_1642> field_6051 = reg("zombie", class_1642::new, class_1311.field_6302, 0.6F, 1.95F);
    public static final class_1299<class_1641> field_6054 = reg("zombie_villager", class_1641::new, class_1311.field_6302, 0.6F, 1.95F);
    public static final class_1299<class_1560> field_6091 = reg("enderman", class_1560::new, class_1311.field_6302, 0.6F, 2.9F);
    public static final class_1299<class_1559> field_6128 = reg("endermite", class_1559::new, class_1311.field_6302, 0.4F, 0.3F);
    public static final class_1299<class_1614> field_6125 = reg("silverfish", class_1614::new, class_1311.field_6302, 0.4F, 0.3F);
    public static final class_1299<class_1438> field_6143 = reg("mooshroom", class_1438::new, class_1311.field_6294, 0.9F, 1.4F);
    public static final class_1299<class_1439> field_6147 = reg("iron_golem", class_1439::new, class_1311.field_17715, 1.4F, 2.7F);
    public static final class_1299<class_1593> field_6078 = reg("phantom", class_1593::new, class_1311.field_6302, 0.9F, 0.5F);
    public static final class_1299<class_9069> field_47754 = reg("armadillo", class_9069::new, class_1311.field_6294, 0.7F, 0.65F);
    public static final class_1299<class_1477> field_6114 = reg("squid", class_1477::new, class_1311.field_6300, 0.8F, 0.8F);
    public static final class_1299<class_1589> field_6102 = hot(reg("magma_cube", class_1589::new, class_1311.field_6302, 0.52F, 0.52F));
    public static final class_1299<class_1577> field_6118 = reg("guardian", class_1577::new, class_1311.field_6302, 0.85F, 0.85F);
    public static final class_1299<class_3763> field_6145 = reg("witch", (t, w) -> new class_3763(t, w) {}, class_1311.field_6302, 0.6F, 1.95F);
    public static final class_1299<class_3763> field_6134 = reg("ravager", (t, w) -> new class_3763(t, w) {}, class_1311.field_6302, 1.95F, 2.2F);
    public static final class_1299<class_1571> field_6107 = hot(reg("ghast", class_1571::new, class_1311.field_6302, 4F, 4F));
    public static final class_1299<class_1642> field_6050 = hot(reg("zombified_piglin", class_1642::new, class_1311.field_6302, 0.6F, 1.95F));
    public static final class_1299<class_1634> field_6059 = reg("vex", class_1634::new, class_1311.field_6302, 0.4F, 0.8F);
    public static final class_1299<class_1588> field_23696 = hot(reg("zoglin", (t, w) -> new class_1588(t, w) {}, class_1311.field_6302, 1.3965F, 1.4F));
    public static final class_1299<class_1628> field_6079 = reg("spider", class_1628::new, class_1311.field_6302, 1.4F, 0.9F);
    public static final class_1299<class_1628> field_6084 = reg("cave_spider", class_1628::new, class_1311.field_6302, 0.7F, 0.5F);
    public static final class_1299<class_1420> field_6108 = reg("bat", class_1420::new, class_1311.field_6303, 0.5F, 0.9F);
    public static final class_1299<class_1621> field_6069 = reg("slime", class_1621::new, class_1311.field_6302, 0.52F, 0.52F);
    public static final class_1299<class_1548> field_6046 = reg("creeper", class_1548::new, class_1311.field_6302, 0.6F, 1.7F);
    public static final class_1299<class_1528> field_6119 = hot(reg("wither", class_1528::new, class_1311.field_6302, 0.9F, 3.5F));
    public static final class_1299<class_1545> field_6099 = hot(reg("blaze", class_1545::new, class_1311.field_6302, 0.6F, 1.8F));
    public static final class_1299<class_1454> field_6062 = reg("pufferfish", class_1454::new, class_1311.field_24460, 0.7F, 0.7F);
    public static final class_1299<class_1551> field_6123 = reg("drowned", class_1551::new, class_1311.field_6302, 0.6F, 1.95F);
    public static final class_1299<class_1588> field_6098 = reg("stray", (t, w) -> new class_1588(t, w) {}, class_1311.field_6302, 0.6F, 1.99F);
    public static final class_1299<class_1639> field_6076 = hot(reg("wither_skeleton", class_1639::new, class_1311.field_6302, 0.7F, 2.4F));
    public static final class_1299<class_7260> field_38095 = hot(reg("warden", class_7260::new, class_1311.field_6302, 0.9F, 2.9F));
    public static final class_1299<class_1632> field_6117 = reg("vindicator", class_1632::new, class_1311.field_6302, 0.6F, 1.95F);
    public static final class_1299<class_1588> field_47244 = reg("breeze", (t, w) -> new class_1588(t, w) {}, class_1311.field_6302, 0.6F, 1.77F);
    public static final class_1299<class_3989> field_17713 = reg("wandering_trader", class_3989::new, class_1311.field_6294, 0.6F, 1.95F);
    public static final class_1299<class_1431> field_6070 = reg("cod", class_1431::new, class_1311.field_24460, 0.5F, 0.3F);
    public static final class_1299<class_1462> field_6073 = reg("salmon", class_1462::new, class_1311.field_24460, 0.7F, 0.4F);
    public static final class_1299<class_7298> field_38384 = reg("allay", class_7298::new, class_1311.field_6294, 0.35F, 0.6F);
    public static final class_1299<class_1433> field_6087 = reg("dolphin", class_1433::new, class_1311.field_6300, 0.9F, 0.6F);
    public static final class_1299<class_1550> field_6086 = reg("elder_guardian", class_1550::new, class_1311.field_6302, 1.9975F, 1.9975F);
    public static final class_1299<class_1564> field_6090 = reg("evoker", class_1564::new, class_1311.field_6302, 0.6F, 1.95F);
    public static final class_1299<class_1543> field_6105 = reg("pillager", (t, w) -> new class_1543(t, w) {}, class_1311.field_6302, 0.6F, 1.95F);
    public static final class_1299<class_4836> field_22281 = reg("piglin", class_4836::new, class_1311.field_6302, 0.6F, 1.95F);
    public static final class_1299<class_1588> field_49148 = reg("bogged", (t, w) -> new class_1588(t, w) {}, class_1311.field_6302, 0.6F, 1.99F);
    public static final class_1299<class_1588> field_6137 = reg("skeleton", (t, w) -> new class_1588(t, w) {}, class_1311.field_6302, 0.6F, 1.99F);
    public static final class_1299<class_1440> field_6146 = reg("panda", class_1440::new, class_1311.field_6294, 1.3F, 1.25F);
    public static final class_1299<class_1451> field_16281 = reg("cat", class_1451::new, class_1311.field_6294, 0.6F, 0.7F);
    public static final class_1299<class_7110> field_37420 = reg("tadpole", class_7110::new, class_1311.field_24460, 0.4F, 0.3F);
    public static final class_1299<class_1474> field_6111 = reg("tropical_fish", class_1474::new, class_1311.field_24460, 0.5F, 0.4F);  // TROPICAL_FISH
    public static final class_1299<class_4466> field_20346 = reg("bee", class_4466::new, class_1311.field_6294, 0.7F, 0.6F);  // BEE
    public static final class_1299<class_7102> field_37419 = reg("frog", class_7102::new, class_1311.field_6294, 0.5F, 0.5F);
    public static final class_1299<class_1481> field_6113 = reg("turtle", class_1481::new, class_1311.field_6294, 1.2F, 0.4F);
    public static final class_1299<class_1430> field_6085 = reg("cow", class_1430::new, class_1311.field_6294, 0.9F, 1.4F);  // COW
    public static final class_1299<class_1472> field_6115 = reg("sheep", class_1472::new, class_1311.field_6294, 0.9F, 1.3F);  // SHEEP
    public static final class_1299<class_1452> field_6093 = reg("pig", class_1452::new, class_1311.field_6294, 0.9F, 0.9F);  // PIG
    public static final class_1299<class_1428> field_6132 = reg("chicken", class_1428::new, class_1311.field_6294, 0.4F, 0.7F);  // CHICKEN
    public static final class_1299<class_1493> field_6055 = reg("wolf", class_1493::new, class_1311.field_6294, 0.6F, 0.85F);  // WOLF
    public static final class_1299<class_1498> field_6139 = reg("horse", class_1498::new, class_1311.field_6294, 1.3964844F, 1.6F);  // HORSE
    public static final class_1299<class_1495> field_6067 = reg("donkey", class_1495::new, class_1311.field_6294, 1.3964844F, 1.5F);  // DONKEY
    public static final class_1299<class_1500> field_6057 = reg("mule", class_1500::new, class_1311.field_6294, 1.3964844F, 1.6F);  // MULE
    public static final class_1299<class_8153> field_42622 = reg("sniffer", class_8153::new, class_1311.field_6294, 1.9F, 1.75F);  // SNIFFER
    public static final class_1299<class_1667> field_6122 = reg("arrow", class_1667::new, class_1311.field_17715, 0.5F, 0.5F);  // ARROW
    public static final class_1299<class_1685> field_6127 = reg("trident", class_1685::new, class_1311.field_17715, 0.5F, 0.5F);  // TRIDENT
    public static final class_1299<class_1538> field_6112 = reg("lightning_bolt", class_1538::new, class_1311.field_17715, 0.0F, 0.0F);  // LIGHTNING_BOLT
    public static final class_1299<class_1536> field_6103 = reg("fishing_bobber", class_1536::new, class_1311.field_17715, 0.25F, 0.25F);  // FISHING_BOBBER
    public static final class_1299<class_1303> field_6044 = reg("experience_orb", class_1303::new, class_1311.field_17715, 0.5F, 0.5F);  // EXPERIENCE_ORB

    static {  // the default attributes of the mobs above (DefaultAttributeRegistry)
        attributes(field_6097, 20.0, 0.1, 1.0);
        attributes(field_6085, 10.0, 0.2, 0.0);
        attributes(field_6143, 10.0, 0.2, 0.0);
        attributes(field_6115, 8.0, 0.23, 0.0);
        attributes(field_6093, 10.0, 0.25, 0.0);
        attributes(field_6132, 4.0, 0.25, 0.0);
        attributes(field_6055, 8.0, 0.3, 4.0);
        attributes(field_6139, 22.0, 0.225, 0.0);
        attributes(field_6067, 20.0, 0.175, 0.0);
        attributes(field_6057, 20.0, 0.175, 0.0);
        attributes(field_42622, 14.0, 0.1, 0.0);
        attributes(reg("goat", class_6053::new, class_1311.field_6294, 0.9F, 1.3F), 10.0, 0.2, 2.0);
        attributes(reg("parrot", class_1453::new, class_1311.field_6294, 0.5F, 0.9F), 6.0, 0.2, 0.0);
    }

    public final class_1299.class_4049<T> factory;
    public final class_1311 spawnGroup;
    public final String id;
    public class_4048 dimensions = new class_4048(0.6F, 1.8F);
    public boolean fireImmune;
    public final java.util.Map<class_6880<class_1320>, Double> defaultAttributes = new java.util.LinkedHashMap<>();

    public class_1299(class_1299.class_4049<T> factory, class_1311 spawnGroup, String id) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.id = id;
    }

    private static <T extends class_1297> class_1299<T> reg(String id, class_1299.class_4049<T> factory, class_1311 group, float width, float height) {
        class_1299<T> type = new class_1299<>(factory, group, id);
        type.dimensions = new class_4048(width, height);
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), type);
    }
    private static void attributes(class_1299<?> type, double maxHealth, double movementSpeed, double attackDamage) {
        type.defaultAttributes.put(class_5134.field_23716, maxHealth);
        type.defaultAttributes.put(class_5134.field_23719, movementSpeed);
        type.defaultAttributes.put(class_5134.field_23721, attackDamage);
    }
    private static <T extends class_1297> class_1299<T> hot(class_1299<T> type) { type.fireImmune = true; return type; }

    public class_238 method_58629(double arg0, double arg1, double arg2) { return dimensions.method_30757(new class_243(arg0, arg1, arg2)); }  // getSpawnBox
    public T method_47821(class_3218 arg0, class_2338 arg1, class_3730 arg2) {  // spawn
        T entity = method_5883(arg0);
        if (entity == null) return null;
        entity.method_5808(arg1.method_10263() + 0.5, arg1.method_10264(), arg1.method_10260() + 0.5, 0.0F, 0.0F);
        if (entity instanceof class_1308 mob) mob.method_5943(arg0, arg0.method_8404(arg1), arg2, null);
        arg0.method_8649(entity);
        return entity;
    }
    // getEntityFromNbt: a new entity of the type its "id" names.
    public static java.util.Optional<class_1297> method_5892(class_2487 arg0, class_1937 arg1) {
        class_1299<?> type = class_7923.field_41177.method_10223(class_2960.method_60654(arg0.method_10558("id")));
        return java.util.Optional.ofNullable(type == null ? null : type.method_5883(arg1));
    }
    public T method_5883(class_1937 arg0) { return factory == null ? null : factory.create(this, arg0); }  // create
    public class_1311 method_5891() { return spawnGroup; }  // getSpawnGroup
    public String method_35050() { return id; }  // getUntranslatedName
    @SuppressWarnings("unchecked")
    public T method_31796(class_1297 arg0) { return arg0 != null && arg0.method_5864() == this ? (T) arg0 : null; }  // downcast
    public Class<? extends class_1297> method_31794() { return class_1297.class; }  // getBaseClass
    @Override public String toString() { return id; }

    public interface class_4049<T extends class_1297> {  // EntityType$EntityFactory
        T create(class_1299<T> type, class_1937 world);
    }
}
