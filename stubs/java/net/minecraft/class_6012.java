// Stand-in for Minecraft's util.collection.Pool.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_6012<E> {  // Pool
    private final List<E> entries;

    public class_6012(List<? extends E> entries) { this.entries = List.copyOf(entries); }
    public List<E> method_34994() { return entries; }  // getEntries
    public java.util.Optional<E> method_34992(class_5819 random) { return entries.isEmpty() ? Optional.empty() : Optional.of(entries.get(random.method_43048(entries.size()))); }  // getOrEmpty
}
