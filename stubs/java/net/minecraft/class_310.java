// Stand-in for Minecraft's client.MinecraftClient.
package net.minecraft;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.FabricLoaderImpl;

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
    public final class_324 blockColors = new class_324();
    public final class_898 entityRenderDispatcher = new class_898();
    public final class_918 itemRenderer = new class_918();
    public final class_761 worldRenderer = new class_761();
    public final class_329 inGameHud = new class_329();
    public final class_276 framebuffer = new class_276();

    public class_310() {
        instance = this;
    }

    public void tick() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (field_1755 != null) {
            field_1755.method_25393();
            net.fabricmc.fabric.api.client.screen.v1.ScreenEvents.afterTick(field_1755).invoker().afterTick(field_1755);
        } else if (field_1724 != null) method_1508();
        if (field_1687 != null && !paused) {
            field_1773.tick();
            field_1687.tickEntities();
            soundManager.tick();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    // One frame (after a client tick when one is due): the framebuffer is cleared, then keeps what the frame draws.
    public void render(boolean tick) {
        if (tick) tick();
        renderTime = System.nanoTime();
        framebuffer.clear();
        field_1773.render(ignoreFreeze -> 1.0F, true);
    }

    public void setScreen(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.scaledWidth, window.scaledHeight);
    }

    // The enabled packs, lowest first: vanilla, each mod's own, the mods' built-in packs enabled by default, then the
    // player's packs from resourcepacks/ in the options' order. A resource comes from the highest pack holding it;
    // the client reload listeners then run on that resource manager.
    public void reloadResources() {
        List<Map.Entry<String, Path>> packs = new ArrayList<>();
        try {
            for (URL url : Collections.list(class_310.class.getClassLoader().getResources("assets/minecraft"))) {
                if (!"file".equals(url.getProtocol())) continue;
                Path root = Path.of(url.toURI()).getParent().getParent();
                if (!Files.exists(root.resolve("fabric.mod.json"))) packs.add(Map.entry("vanilla", root));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the vanilla assets on the class path", e);
        }
        for (FabricLoaderImpl.Mod mod : FabricLoaderImpl.INSTANCE.getMods()) mod.findPath("assets").ifPresent(assets -> packs.add(Map.entry(mod.id, assets.getParent())));
        for (ResourceManagerHelper.BuiltinPack pack : ResourceManagerHelper.builtinPacks()) {
            if (pack.activationType() == ResourcePackActivationType.NORMAL) continue;
            pack.container().findPath("resourcepacks/" + pack.id().method_12832()).ifPresent(root -> packs.add(Map.entry(pack.id().toString(), root)));
        }
        for (String name : field_1690.resourcePacks) {
            if (name.startsWith("file/")) packs.add(Map.entry(name, FabricLoader.getInstance().getGameDir().resolve("resourcepacks").resolve(name.substring(5))));
        }
        class_3300 manager = id -> {
            for (int i = packs.size() - 1; i >= 0; i--) {
                Path file = packs.get(i).getValue().resolve("assets/" + id.method_12836() + "/" + id.method_12832());
                if (Files.isRegularFile(file)) return Optional.of(new class_3298(packs.get(i).getKey(), () -> Files.newInputStream(file)));
            }
            return Optional.empty();
        };
        entityRenderDispatcher.method_14491(manager);
        for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(class_3264.field_14188).listeners()) {
            if (listener instanceof class_4013 reloader) reloader.method_14491(manager);
        }
    }

    public class_634 method_1562() { return networkHandler; }  // getNetworkHandler
    public static class_310 method_1551() { return instance; }  // getInstance
    public class_324 method_1505() { return blockColors; }  // getBlockColors
    public class_1132 method_1576() { return server; }  // getServer
    public class_1092 method_1554() { return bakedModelManager; }  // getBakedModelManager
    public class_1041 method_22683() { return window; }  // getWindow
    public class_5599 method_31974() { return entityModelLoader; }  // getEntityModelLoader
    public boolean method_1493() { return paused; }  // isPaused
    public class_1144 method_1483() { return soundManager; }  // getSoundManager
    public class_776 method_1541() { return blockRenderManager; }  // getBlockRenderManager
    public class_898 method_1561() { return entityRenderDispatcher; }  // getEntityRenderDispatcher
    public class_918 method_1480() { return itemRenderer; }  // getItemRenderer
    public boolean method_1536() {  // doAttack: the entity under the crosshair is attacked
        if (field_1724 == null || !(field_1765 instanceof class_3966 hit)) return false;
        field_1761.method_2918(field_1724, hit.method_17782());
        return false;
    }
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
    public class_276 method_1522() { return framebuffer; }  // getFramebuffer
}
