// Stand-in for Minecraft's util.collection.IndexedIterable.
package net.minecraft;

public interface class_2359<T> extends Iterable<T> {  // IndexedIterable
    T method_10200(int index);  // get
    int method_10206(T value);  // getRawId
}
