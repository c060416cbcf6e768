// Stand-in for Minecraft's registry.entry.RegistryEntry.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {  // RegistryEntry
    T comp_349();  // value
    boolean method_40225(class_5321<T> key);  // matchesKey
    boolean method_40220(class_6862<T> tag);  // isIn
    boolean method_55838(class_6880<T> entry);  // matches
    java.util.Optional<class_5321<T>> method_40230();  // getKey
    java.lang.String method_55840();  // getIdAsString
    static <T> class_6880<T> method_40223(T value) { return new class_6881<>(value); }  // of

    record class_6881<T>(T comp_349) implements class_6880<T> {  // RegistryEntry$Direct
        public boolean method_40225(class_5321<T> key) { return false; }
        public boolean method_40220(class_6862<T> tag) { return false; }
        public boolean method_55838(class_6880<T> entry) { return comp_349 == entry.comp_349(); }
        public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
        public String method_55840() { return "[unregistered " + comp_349 + "]"; }
    }

    class class_6883<T> implements class_6880<T> {  // RegistryEntry$Reference
        private final class_2378<T> owner;
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_2378<T> owner, class_5321<T> key, T value) { this.owner = owner; this.key = key; this.value = value; }
        public T comp_349() { return value; }
        public class_5321<T> method_40237() { return key; }  // registryKey
        public boolean method_40225(class_5321<T> key) { return this.key == key; }
        public boolean method_40220(class_6862<T> tag) { return owner instanceof class_2370<T> r && r.isIn(this, tag); }
        public boolean method_55838(class_6880<T> entry) { return entry == this || entry.comp_349() == value; }
        public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
        public String method_55840() { return key.method_29177().toString(); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
