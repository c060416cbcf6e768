// Stand-in for Minecraft's screen.ScreenHandlerContext.
package net.minecraft;

public interface class_3914 {  // ScreenHandlerContext
    class_3914 field_17304 = new class_3914() {  // EMPTY
        public <T> T method_17396(java.util.function.BiFunction<class_1937, class_2338, T> arg0, T arg1) { return arg1; }
    };
    static class_3914 method_17392(class_1937 arg0, class_2338 arg1) {  // create
        return new class_3914() {
            public <T> T method_17396(java.util.function.BiFunction<class_1937, class_2338, T> f, T d) { T v = f.apply(arg0, arg1); return v != null ? v : d; }
        };
    }
    <T> T method_17396(java.util.function.BiFunction<class_1937, class_2338, T> arg0, T arg1);  // get
    default void method_17393(java.util.function.BiConsumer<class_1937, class_2338> arg0) { method_17396((w, p) -> { arg0.accept(w, p); return null; }, null); }  // run
}
