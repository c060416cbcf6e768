// Stand-in for Minecraft's item.ItemStack.
package net.minecraft;

public final class class_1799 implements class_9322 {  // ItemStack
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);  // EMPTY
    public static final com.mojang.serialization.Codec<class_1799> field_49266 = com.mojang.serialization.codecs.RecordCodecBuilder.create(i -> i.group(  // OPTIONAL_CODEC
            class_7923.field_41178.method_39673().optionalFieldOf("id").forGetter((class_1799 s) -> s.method_7960() ? java.util.Optional.empty() : java.util.Optional.of(s.item)),
            com.mojang.serialization.Codec.INT.optionalFieldOf("count", 1).forGetter(class_1799::method_7947)
    ).apply(i, (item, count) -> item.map(x -> new class_1799(x, count)).orElse(field_8037)));
    public static final class_9139<class_9129, class_1799> field_49268 = class_9139.method_56437((buf, s) -> {  // OPTIONAL_PACKET_CODEC
        buf.method_10804(s.method_7947());
        if (!s.method_7960()) buf.method_10788(class_7923.field_41178.method_10221(s.item).toString(), 32767);
    }, buf -> { int count = buf.method_10816(); return count <= 0 ? field_8037 : new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(buf.method_10800(32767))), count); });

    public final class_1792 item;
    public int count;
    public final java.util.Map<class_9331<?>, Object> components = new java.util.LinkedHashMap<>();

    public class_1799(class_1935 arg0) { this(arg0, 1); }
    public class_1799(class_1935 arg0, int arg1) {
        this.item = arg0 == null ? null : arg0.method_8389();
        this.count = arg1;
        if (item != null) for (class_9331<?> t : item.method_57347().method_57831()) components.put(t, item.method_57347().method_57829(t));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> arg0) { return (T) components.get(arg0); }  // get
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> arg0, T arg1) { return (T) (arg1 == null ? components.remove(arg0) : components.put(arg0, arg1)); }  // set
    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> arg0) { return (T) components.remove(arg0); }  // remove
    public int method_7947() { return method_7960() ? 0 : count; }  // getCount
    public class_1269 method_7920(class_1657 arg0, class_1309 arg1, class_1268 arg2) { return method_7909().method_7847(this, arg0, arg1, arg2); }  // useOnEntity
    public int method_7914() { Integer max = method_57824(class_9334.field_50071); return max == null ? 1 : max; }  // getMaxCount
    public void method_7939(int arg0) { count = arg0; }  // setCount
    public void method_7933(int arg0) { method_7939(count + arg0); }  // increment
    public void method_7934(int arg0) { method_7933(-arg0); }  // decrement
    public class_1799 method_7971(int arg0) { int n = Math.min(arg0, method_7947()); class_1799 out = method_46651(n); method_7934(n); return out; }  // split
    public void method_57008(int arg0, class_1309 arg1) { if (arg1 == null || !arg1.method_56992()) method_7934(arg0); }  // decrementUnlessCreative
    public void method_7970(int arg0, class_1309 arg1, class_1304 arg2) { if (!method_7963()) return; method_7974(method_7919() + arg0); if (method_7919() >= method_7936()) method_7934(1); }  // damage
    public boolean method_31573(class_6862<class_1792> arg0) { class_6880<class_1792> e = method_7960() ? null : class_7923.field_41178.method_47983(item); return e != null && e.method_40220(arg0); }  // isIn
    public int method_7935(class_1309 arg0) { return method_7909().method_7881(this, arg0); }  // getMaxUseTime
    public boolean method_31574(class_1792 arg0) { return method_7909() == arg0; }  // isOf
    public static boolean method_7973(class_1799 arg0, class_1799 arg1) { return arg0 == arg1 || arg0.method_7947() == arg1.method_7947() && method_31577(arg0, arg1); }  // areEqual
    public class_1799 method_56701(class_1935 arg0, int arg1) { if (method_7960()) return field_8037; class_1799 out = new class_1799(arg0, arg1); out.components.clear(); out.components.putAll(components); return out; }  // copyComponentsToNewStack
    public class_1799 method_7910(class_1937 arg0, class_1309 arg1) { return method_7909().finishUsing(this, arg0, arg1); }  // finishUsing
    public void usageTick(class_1937 world, class_1309 user, int remainingUseTicks) { method_7909().method_7852(world, user, this, remainingUseTicks); }
    public void onStoppedUsing(class_1937 world, class_1309 user, int remainingUseTicks) { method_7909().method_7840(this, world, user, remainingUseTicks); }
    // getTooltip: the name, the item's lines, its trim's, its attribute modifiers', then Fabric's ItemTooltipCallback
    public java.util.List<class_2561> method_7950(class_1792.class_9635 arg0, class_1657 arg1, class_1836 arg2) {
        java.util.List<class_2561> lines = new java.util.ArrayList<>();
        lines.add(method_7964());
        method_7909().method_7851(this, arg0, lines, arg2);
        class_8053 trim = method_57824(class_9334.field_49607);
        if (trim != null) trim.method_57409(arg0, lines::add, arg2);
        method_57363(lines::add, arg1);
        net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback.EVENT.invoker().getTooltip(this, arg0, arg2, lines);
        return lines;
    }
    public void method_57363(java.util.function.Consumer<class_2561> arg0, class_1657 arg1) { }  // appendAttributeModifiersTooltip
    public void inventoryTick(class_1937 world, class_1297 entity, int slot, boolean selected) { method_7909().method_7888(this, world, entity, slot, selected); }
    public void method_7978(class_6880<class_1887> arg0, int arg1) {  // addEnchantment: the higher of the two levels stays
        it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap<class_6880<class_1887>> levels = new it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap<>(method_57825(class_9334.field_49633, class_9304.field_49385).enchantments);
        if (arg1 > 0) levels.mergeInt(arg0, Math.min(arg1, 255), Integer::max);
        method_57379(class_9334.field_49633, new class_9304(levels));
    }
    public void method_7974(int arg0) { method_57379(class_9334.field_49629, Math.max(0, arg0)); }  // setDamage
    public boolean method_7951(class_2680 arg0) { class_9424 tool = method_57824(class_9334.field_50077); return tool != null && tool.isCorrectForDrops(arg0); }  // isSuitableFor
    public void method_7952(class_1937 arg0, class_2680 arg1, class_2338 arg2, class_1657 arg3) { method_7909().method_7879(this, arg0, arg1, arg2, arg3); }  // postMine
    public class_1269 method_7981(class_1838 arg0) { return method_7909().method_7884(arg0); }  // useOnBlock
    public class_1271<class_1799> method_7913(class_1937 arg0, class_1657 arg1, class_1268 arg2) { return method_7909().method_7836(arg0, arg1, arg2); }  // use
    public class_1799 method_46651(int arg0) { if (method_7960()) return field_8037; class_1799 out = method_7972(); out.method_7939(arg0); return out; }  // copyWithCount
    public static boolean method_31577(class_1799 arg0, class_1799 arg1) { return arg0.method_7909() == arg1.method_7909() && (arg0.method_7960() && arg1.method_7960() || arg0.components.equals(arg1.components)); }  // areItemsAndComponentsEqual
    public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }  // isEmpty
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }  // getItem
    public boolean method_7963() { return components.containsKey(class_9334.field_50072) && components.containsKey(class_9334.field_49629); }  // isDamageable
    public int method_7919() { Integer d = method_57824(class_9334.field_49629); return d == null ? 0 : d; }  // getDamage
    public int method_7936() { Integer d = method_57824(class_9334.field_50072); return d == null ? 0 : d; }  // getMaxDamage
    public boolean method_31578() { return method_7963() && method_7919() > 0; }  // isItemBarVisible
    public class_1799 method_7972() { if (method_7960()) return field_8037; class_1799 out = new class_1799(item, count); out.components.clear(); out.components.putAll(components); return out; }  // copy
    public class_2561 method_7964() { class_2561 n = method_57824(class_9334.field_50239); return n != null ? n : (class_2561) class_2561.method_43470(String.valueOf(class_7923.field_41178.method_10221(method_7909()))); }  // getName
    public boolean method_7958() { Boolean g = method_57824(class_9334.field_49641); return g != null ? g : method_7909().method_7886(this); }  // hasGlint
}
