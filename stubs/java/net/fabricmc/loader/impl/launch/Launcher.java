// Stand-in for Fabric Loader's launcher: calls the mod's `main`, then `client` entrypoints, then hands the
// `rei_client` plugins to the REI stand-in, and reports what started. The mixins were bootstrapped by MixinAgent.
package net.fabricmc.loader.impl.launch;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.FabricLoaderImpl;

public final class Launcher {
    /** The REI stand-in's plugin host: a static {@code loadPlugins(List)} that runs the plugins' register methods. */
    static final String REI_HOST = "me.shedaniel.rei.impl.client.StandInPluginHost";

    /** Entrypoint class -> "ok" or the reason it could not run. */
    private static Map<String, String> started;

    private Launcher() {
    }

    public static void main(String[] args) {
        System.out.println(report(start()));
        System.exit(failed(start()) ? 1 : 0);
    }

    /** Starts the mods once, as Fabric does, and returns each entrypoint's outcome. */
    public static synchronized Map<String, String> start() {
        if (started != null) {
            return started;
        }
        if (StandInMixinService.transformer == null) {
            throw new IllegalStateException("Mixin is not bootstrapped: run with -javaagent (see the README)");
        }
        started = new LinkedHashMap<>();
        for (FabricLoaderImpl.Mod mod : FabricLoaderImpl.INSTANCE.getMods()) {
            for (String name : mod.entrypoints.getOrDefault("main", List.of())) {
                run(name, entrypoint -> ((ModInitializer) entrypoint).onInitialize());
            }
        }
        for (FabricLoaderImpl.Mod mod : FabricLoaderImpl.INSTANCE.getMods()) {
            for (String name : mod.entrypoints.getOrDefault("client", List.of())) {
                run(name, entrypoint -> ((ClientModInitializer) entrypoint).onInitializeClient());
            }
        }
        List<Object> plugins = new ArrayList<>();
        for (FabricLoaderImpl.Mod mod : FabricLoaderImpl.INSTANCE.getMods()) {
            for (String name : mod.entrypoints.getOrDefault("rei_client", List.of())) {
                run(name, plugins::add);
            }
        }
        if (!plugins.isEmpty()) {
            try {
                Method load = Class.forName(REI_HOST).getMethod("loadPlugins", List.class);
                load.invoke(null, plugins);
            } catch (ReflectiveOperationException | LinkageError e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                for (Object plugin : plugins) {
                    started.put(plugin.getClass().getName(), "REI could not load it: " + cause);
                }
            }
        }
        return started;
    }

    private interface Call {
        void accept(Object entrypoint) throws Exception;
    }

    private static void run(String name, Call call) {
        try {
            call.accept(Class.forName(name).getDeclaredConstructor().newInstance());
            started.put(name, "ok");
        } catch (Throwable t) {
            Throwable cause = t.getCause() != null && !(t instanceof LinkageError) ? t.getCause() : t;
            started.put(name, "failed: " + cause);
        }
    }

    public static boolean failed(Map<String, String> outcome) {
        return outcome.values().stream().anyMatch(s -> !s.equals("ok")) || !MixinAgent.FAILURES.isEmpty();
    }

    public static String report(Map<String, String> outcome) {
        StringBuilder out = new StringBuilder();
        for (FabricLoaderImpl.Mod mod : FabricLoaderImpl.INSTANCE.getMods()) {
            out.append("mod ").append(mod.id).append(' ').append(mod.version).append(" (").append(mod.name).append(")\n");
            out.append("  mixin configs: ").append(String.join(", ", mod.mixinConfigs)).append('\n');
        }
        out.append("  classes changed by mixins: ").append(MixinAgent.TRANSFORMED.size()).append('\n');
        for (String failure : MixinAgent.FAILURES) {
            out.append("  mixin failed: ").append(failure).append('\n');
        }
        outcome.forEach((name, state) -> out.append("  entrypoint ").append(name).append(": ").append(state).append('\n'));
        return out.toString();
    }
}
