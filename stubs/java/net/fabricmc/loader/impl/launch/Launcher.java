// Stand-in for Fabric Loader's launcher: calls the mod's `main`, then `client` entrypoints, then hands the
// `rei_client` plugins to the REI stand-in, and reports what started. The mixins were bootstrapped by MixinAgent.
package net.fabricmc.loader.impl.launch;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.rei.impl.client.StandInPluginHost;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.FabricLoaderImpl;

public final class Launcher {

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
        host("bootstrap", GameHost::bootstrap);
        host("client", GameHost::createClient);
        for (String name : FabricLoaderImpl.STAND_IN_MODS.values()) {
            if (name != null) {
                run(name, entrypoint -> ((ModInitializer) entrypoint).onInitialize());
            }
        }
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
        host("resources", GameHost::reloadResources);
        host("registries", GameHost::freezeRegistries);
        host("server", GameHost::startServer);
        host("join", GameHost::joinPlayer);
        List<Object> plugins = new ArrayList<>();
        for (FabricLoaderImpl.Mod mod : FabricLoaderImpl.INSTANCE.getMods()) {
            for (String name : mod.entrypoints.getOrDefault("rei_client", List.of())) {
                run(name, plugins::add);
            }
        }
        if (!plugins.isEmpty()) {
            try {
                StandInPluginHost.loadPlugins(plugins);
            } catch (RuntimeException | LinkageError e) {
                for (Object plugin : plugins) {
                    started.put(plugin.getClass().getName(), "REI could not load it: " + describe(e));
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
            Throwable cause = t instanceof java.lang.reflect.InvocationTargetException ? t.getCause() : t;
            started.put(name, "failed: " + describe(cause));
        }
    }

    private static void host(String step, Runnable call) {
        try {
            call.run();
        } catch (Throwable t) {
            started.put("host " + step, "failed: " + describe(t));
        }
    }

    /** The error, its root cause and where it was thrown. */
    static String describe(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StringBuilder out = new StringBuilder(t.toString());
        if (root != t) {
            out.append("\n      caused by ").append(root);
        }
        StackTraceElement[] trace = root.getStackTrace();
        for (int i = 0; i < Math.min(6, trace.length); i++) {
            out.append("\n        at ").append(trace[i]);
        }
        return out.toString();
    }

    public static boolean failed(Map<String, String> outcome) {
        return outcome.values().stream().anyMatch(s -> !s.equals("ok")) || !MixinAgent.FAILURES.isEmpty();
    }

    private static int mixinCount() {
        int count = 0;
        for (FabricLoaderImpl.Mod mod : FabricLoaderImpl.INSTANCE.getMods()) {
            for (String config : mod.mixinConfigs) {
                try (java.io.Reader in = new java.io.InputStreamReader(ClassLoader.getSystemResourceAsStream(config))) {
                    com.google.gson.JsonObject json = com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
                    for (String side : List.of("mixins", "client", "server")) {
                        count += json.has(side) ? json.getAsJsonArray(side).size() : 0;
                    }
                } catch (Exception e) {
                    // a config that cannot be read counts nothing
                }
            }
        }
        return count;
    }

    /** What the mods registered: entries per registry, attachments, event listeners and what REI keeps. */
    private static String registered() throws ReflectiveOperationException {
        StringBuilder out = new StringBuilder();
        for (FabricLoaderImpl.Mod mod : FabricLoaderImpl.INSTANCE.getMods()) {
            Map<String, Long> counts = new java.util.TreeMap<>();
            for (java.lang.reflect.Field field : net.minecraft.class_7923.class.getFields()) {
                if (field.get(null) instanceof net.minecraft.class_2378<?> registry) {
                    long n = registry.method_40270().filter(e -> e.method_40237().method_29177().method_12836().equals(mod.id)).count();
                    if (n > 0) {
                        counts.put(registry.method_30517().method_29177().method_12832(), n);
                    }
                }
            }
            out.append("  registered: ").append(counts).append('\n');
            long attachments = net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry.all().stream()
                    .filter(t -> t.identifier().method_12836().equals(mod.id)).count();
            String pkg = mod.entrypoints.getOrDefault("main", List.of("")).get(0);
            pkg = pkg.substring(0, Math.max(0, pkg.lastIndexOf('.')));
            long listeners = 0;
            synchronized (net.fabricmc.fabric.api.event.Event.ALL) {
                for (net.fabricmc.fabric.api.event.Event<?> event : net.fabricmc.fabric.api.event.Event.ALL) {
                    for (Object listener : event.listeners()) {
                        if (listener.getClass().getName().startsWith(pkg)) {
                            listeners++;
                        }
                    }
                }
            }
            out.append("  attachments: ").append(attachments).append(", event listeners: ").append(listeners).append('\n');
            String namespace = mod.id;
            List<String> categories = StandInPluginHost.categories().categories.keySet().stream()
                    .map(Object::toString).filter(id -> id.startsWith(namespace + ":")).toList();
            List<String> filled = StandInPluginHost.displays().displays.stream()
                    .map(d -> d.getCategoryIdentifier().toString()).filter(id -> id.startsWith(namespace + ":")).toList();
            List<String> empty = categories.stream().filter(id -> !filled.contains(id)).toList();
            out.append("  REI: ").append(categories.size()).append(" categories, ").append(filled.size()).append(" displays")
                    .append(empty.isEmpty() ? "" : ", no displays in " + empty).append('\n');
        }
        return out.toString();
    }

    public static String report(Map<String, String> outcome) {
        StringBuilder out = new StringBuilder();
        for (FabricLoaderImpl.Mod mod : FabricLoaderImpl.INSTANCE.getMods()) {
            out.append("mod ").append(mod.id).append(' ').append(mod.version).append(" (").append(mod.name).append(")\n");
            out.append("  mixin configs: ").append(String.join(", ", mod.mixinConfigs)).append('\n');
        }
        out.append("  mixins listed: ").append(mixinCount()).append(", classes changed by mixins: ")
                .append(MixinAgent.TRANSFORMED.size()).append('\n');
        try {
            out.append(registered());
        } catch (Throwable t) {
            out.append("  registrations could not be read: ").append(describe(t)).append('\n');
        }
        for (String failure : MixinAgent.FAILURES) {
            out.append("  mixin failed: ").append(failure).append('\n');
        }
        outcome.forEach((name, state) -> out.append("  entrypoint ").append(name).append(": ").append(state).append('\n'));
        return out.toString();
    }
}
