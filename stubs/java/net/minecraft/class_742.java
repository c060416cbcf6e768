// Stand-in for Minecraft's client.network.AbstractClientPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {  // AbstractClientPlayerEntity
    public class_8685 skinTextures = new class_8685(null);

    public class_742(class_638 world, GameProfile profile) {
        super(world, class_2338.field_10980, 0.0F, profile);
    }

    public class_8685 method_52814() { return skinTextures; }  // getSkinTextures
}
