// Stand-in for Minecraft's client.gui.screen.ingame.HandledScreens.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {  // HandledScreens
    public static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> arg0, class_3929.class_3930<M, U> arg1) { PROVIDERS.put(arg0, arg1); }  // register

    // open: the client makes the handler from the type's factory with its own player's inventory, then the screen.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends class_1703> void method_17541(class_3917<T> arg0, class_310 arg1, int arg2, class_2561 arg3) {  // open
        class_3930 provider = arg0 == null ? null : PROVIDERS.get(arg0);
        if (provider == null) return;
        T handler = arg0.factory.create(arg2, arg1.field_1724.method_31548());
        arg1.field_1724.currentScreenHandler = handler;
        arg1.setScreen(provider.create(handler, arg1.field_1724.method_31548(), arg3));
    }

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {  // HandledScreens$Provider
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
