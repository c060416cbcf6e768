// Stand-in for Minecraft's client.MinecraftClient.
package net.minecraft;

public class class_310 {  // MinecraftClient
    public static class_310 instance;
    public class_757 field_1773 = new class_757();  // gameRenderer
    public final class_315 field_1690 = new class_315();  // options
    public class_636 field_1761 = new class_636();  // interactionManager
    public class_638 field_1687;  // world
    public class_746 field_1724;  // player
    public class_239 field_1765;  // crosshairTarget
    public class_437 field_1755;  // currentScreen
    public class_634 networkHandler;
    public class_1132 server;
    public boolean paused;
    public long renderTime;
    public final class_327 textRenderer = new class_327();
    public final class_1092 bakedModelManager = new class_1092();
    public final class_1041 window = new class_1041();
    public final class_5599 entityModelLoader = new class_5599();
    public final class_1144 soundManager = new class_1144();
    public final class_776 blockRenderManager = new class_776();
    public final class_898 entityRenderDispatcher = new class_898();
    public final class_918 itemRenderer = new class_918();

    public class_310() {
        instance = this;
    }

    public void tick() {
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public class_634 method_1562() { return networkHandler; }  // getNetworkHandler
    public static class_310 method_1551() { return instance; }  // getInstance
    public class_1132 method_1576() { return server; }  // getServer
    public class_1092 method_1554() { return bakedModelManager; }  // getBakedModelManager
    public class_1041 method_22683() { return window; }  // getWindow
    public class_5599 method_31974() { return entityModelLoader; }  // getEntityModelLoader
    public boolean method_1493() { return paused; }  // isPaused
    public class_1144 method_1483() { return soundManager; }  // getSoundManager
    public class_776 method_1541() { return blockRenderManager; }  // getBlockRenderManager
    public class_898 method_1561() { return entityRenderDispatcher; }  // getEntityRenderDispatcher
    public class_918 method_1480() { return itemRenderer; }  // getItemRenderer
    public boolean method_1536() { return false; }  // doAttack
    public void method_1508() {  // handleInputEvents
        if (field_1724 != null && field_1724.method_6115()) {
            while (field_1690.field_1886.method_1436()) {
            }
        } else {
            while (field_1690.field_1886.method_1436()) {
                method_1536();
            }
        }
    }
    public long method_47600() { return renderTime; }  // getRenderTime
}
