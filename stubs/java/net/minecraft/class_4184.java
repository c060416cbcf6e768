// Stand-in for Minecraft's client.render.Camera.
package net.minecraft;

public class class_4184 {  // Camera
    public class_243 pos = class_243.field_1353;
    public class_2338 blockPos = class_2338.field_10980;
    public float pitch;
    public float yaw;
    public class_5636 submersionType = class_5636.NONE;
    public class_1297 focusedEntity;

    // update: at the focused entity's eyes, looking its way; under a water surface it is submerged in water.
    public void update(class_1922 area, class_1297 entity, float tickDelta) {
        focusedEntity = entity;
        yaw = entity.method_36454();
        pitch = entity.method_36455();
        pos = new class_243(entity.field_6038 + (entity.method_23317() - entity.field_6038) * tickDelta,
                entity.field_5971 + (entity.method_23318() - entity.field_5971) * tickDelta + (entity.method_23320() - entity.method_23318()),
                entity.field_5989 + (entity.method_23321() - entity.field_5989) * tickDelta);
        blockPos = class_2338.method_49638(pos);
        class_3610 fluid = area.method_8316(blockPos);
        submersionType = fluid.method_15767(class_3486.field_15517) && pos.field_1351 <= blockPos.method_10264() + fluid.method_15763(area, blockPos) ? class_5636.field_27886 : class_5636.NONE;
    }

    public class_243 method_19326() { return pos; }  // getPos
    public class_2338 method_19328() { return blockPos; }  // getBlockPos
    public float method_19329() { return pitch; }  // getPitch
    public float method_19330() { return yaw; }  // getYaw
    public class_5636 method_19334() { return submersionType; }  // getSubmersionType
}
