// Stand-in for Minecraft's client.gui.screen.ingame.HandledScreens.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {  // HandledScreens
    public static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> arg0, class_3929.class_3930<M, U> arg1) { PROVIDERS.put(arg0, arg1); }  // register

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {  // HandledScreens$Provider
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
