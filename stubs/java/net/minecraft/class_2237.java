// Stand-in for Minecraft's block.BlockWithEntity.
package net.minecraft;

public abstract class class_2237 extends class_2248 implements class_2343 {  // BlockWithEntity
    protected class_2237(class_4970.class_2251 settings) {
        super(settings);
    }

    protected class_2464 method_9604(class_2680 arg0) { return class_2464.field_11455; }

    @SuppressWarnings("unchecked")
    public static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(class_2591<A> arg0, class_2591<E> arg1, class_5558<? super E> arg2) {  // validateTicker
        return arg1 == arg0 ? (class_5558<A>) arg2 : null;
    }
}
