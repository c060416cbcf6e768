// Stand-in for REI's CategoryIdentifier.
package me.shedaniel.rei.api.common.category;

import me.shedaniel.rei.api.common.display.Display;

public final class CategoryIdentifier<T extends Display> {
    public final String namespace;
    public final String path;

    private CategoryIdentifier(String namespace, String path) { this.namespace = namespace; this.path = path; }

    public static <T extends Display> CategoryIdentifier<T> of(String namespace, String path) { return new CategoryIdentifier<>(namespace, path); }

    @Override
    public boolean equals(Object o) { return o instanceof CategoryIdentifier<?> c && c.namespace.equals(namespace) && c.path.equals(path); }

    @Override
    public int hashCode() { return toString().hashCode(); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
