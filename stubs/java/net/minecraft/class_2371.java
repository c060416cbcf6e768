// Stand-in for Minecraft's util.collection.DefaultedList.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {  // DefaultedList
    private final List<E> delegate;
    private final E initialElement;

    protected class_2371(List<E> delegate, E initialElement) { this.delegate = delegate; this.initialElement = initialElement; }
    public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>(), null); }  // of
    @SafeVarargs
    public static <E> class_2371<E> method_10212(E defaultValue, E... values) { return new class_2371<>(new ArrayList<>(Arrays.asList(values)), defaultValue); }  // copyOf
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {  // ofSize
        Object[] a = new Object[size];
        Arrays.fill(a, defaultValue);
        @SuppressWarnings("unchecked") List<E> l = (List<E>) Arrays.asList(a);
        return new class_2371<>(l, defaultValue);
    }
    public E get(int index) { return delegate.get(index); }
    public E set(int index, E element) { return delegate.set(index, element); }
    public void add(int index, E element) { delegate.add(index, element); }
    public E remove(int index) { return delegate.remove(index); }
    public int size() { return delegate.size(); }
    public void clear() {
        if (initialElement == null) super.clear();
        else for (int i = 0; i < size(); i++) set(i, initialElement);
    }
}
