// Stand-in for Fabric Loader's Knot bootstrap, as a java agent: bootstraps the real Mixin with the mod's configs
// before any game class loads, then applies them to every class as it is defined.
package net.fabricmc.loader.impl.launch;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.ISyntheticClassInfo;

public final class MixinAgent implements ClassFileTransformer {
    /** Classes whose mixins failed to apply, with the error: the JVM swallows a transformer's exception. */
    public static final List<String> FAILURES = Collections.synchronizedList(new ArrayList<>());
    /** Classes that mixins changed. */
    public static final Set<String> TRANSFORMED = ConcurrentHashMap.newKeySet();

    private static final String[] UNTOUCHED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/objectweb/asm/", "org/spongepowered/",
        "com/llamalad7/", "com/google/", "org/slf4j/", "org/junit/", "org/opentest4j/", "org/apiguardian/",
        "it/unimi/", "org/joml/", "org/apache/maven/", "net/fabricmc/loader/"
    };

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        MixinExtrasBootstrap.init();
        for (FabricLoaderImpl.Mod mod : FabricLoaderImpl.INSTANCE.getMods()) {
            for (String config : mod.mixinConfigs) {
                Mixins.addConfiguration(config);
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // Mixin generates synthetic classes (@ModifyArgs' Args subclasses) that no class path holds: Knot's class
        // loader asks the transformer for them; here they are defined as soon as Mixin registers them.
        instrumentation.redefineModule(Object.class.getModule(), Set.of(), Map.of(),
                Map.of("java.lang", Set.of(MixinAgent.class.getModule())), Set.of(), Map.of());
        defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        defineClass.setAccessible(true);
        instrumentation.addTransformer(new MixinAgent());
    }

    private static Method defineClass;
    private static Map<String, ?> synthetic;
    private static final Set<String> DEFINED = ConcurrentHashMap.newKeySet();

    @SuppressWarnings("unchecked")
    private static void defineSyntheticClasses() throws ReflectiveOperationException {
        if (synthetic == null) {
            Field registry = StandInMixinService.transformer.getClass().getDeclaredField("syntheticClassRegistry");
            registry.setAccessible(true);
            Object classes = registry.get(StandInMixinService.transformer);
            Field map = classes.getClass().getDeclaredField("classes");
            map.setAccessible(true);
            synthetic = (Map<String, ?>) map.get(classes);
        }
        for (Object info : List.copyOf(synthetic.values())) {
            String name = ((ISyntheticClassInfo) info).getClassName();
            if (DEFINED.add(name)) {
                byte[] bytes = StandInMixinService.transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
                defineClass.invoke(ClassLoader.getSystemClassLoader(), name, bytes, 0, bytes.length);
            }
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (redefined != null || className == null || StandInMixinService.transformer == null) {
            return null;
        }
        for (String prefix : UNTOUCHED) {
            if (className.startsWith(prefix)) {
                return null;
            }
        }
        String name = className.replace('/', '.');
        try {
            byte[] transformed = StandInMixinService.transformer.transformClassBytes(name, name, bytes);
            if (transformed == bytes || java.util.Arrays.equals(transformed, bytes)) {
                return null;
            }
            TRANSFORMED.add(name);
            defineSyntheticClasses();
            return transformed;
        } catch (Throwable t) {
            // The JVM swallows a transformer's exception and defines the class as it was: keep it, as the game's crash would.
            FAILURES.add(name + ": " + t);
            System.err.println("[mixin] failed to transform " + name + ": " + t);
            return null;
        }
    }
}
