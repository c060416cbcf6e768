// Stand-in for Minecraft's entity.damage.DamageSource.
package net.minecraft;

public class class_1282 {  // DamageSource
    public final class_6880<class_8110> type;
    public final class_1297 source;
    public final class_1297 attacker;
    public final class_243 position;

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker, class_243 position) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
        this.position = position;
    }
    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) { this(type, source, attacker, null); }
    public class_1282(class_6880<class_8110> type, class_1297 attacker) { this(type, attacker, attacker, null); }
    public class_1282(class_6880<class_8110> type) { this(type, null, null, null); }

    public boolean method_49708(class_5321<class_8110> arg0) { return type != null && type.method_40225(arg0); }  // isOf
    public boolean method_48789(class_6862<class_8110> arg0) { return type != null && type.method_40220(arg0); }  // isIn
    public class_1297 method_5526() { return source; }  // getSource
    public class_1297 method_5529() { return attacker; }  // getAttacker
    public String method_5525() {  // getName: the type's message id
        if (type != null && type.comp_349().msgId != null) return type.comp_349().msgId;
        return type == null ? "generic" : type.method_40230().map(k -> k.method_29177().method_12832()).orElse("generic");
    }
    public class_243 method_5510() { return position != null ? position : source != null ? source.method_19538() : null; }  // getPosition
}
