// Stand-in for Minecraft's registry.entry.RegistryEntryList.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public interface class_6885<T> extends Iterable<class_6880<T>> {  // RegistryEntryList
    int method_40247();  // size
    boolean method_40241(class_6880<T> entry);  // contains
    @SafeVarargs
    static <T> class_6885.class_6886<T> method_40246(class_6880<T>... entries) { return new class_6886<>(List.of(entries)); }  // of

    abstract class class_6887<T> implements class_6885<T> {  // RegistryEntryList$ListBacked
        protected abstract List<class_6880<T>> entries();
        public int method_40247() { return entries().size(); }
        public Iterator<class_6880<T>> iterator() { return entries().iterator(); }
    }

    class class_6886<T> extends class_6887<T> {  // RegistryEntryList$Direct
        private final List<class_6880<T>> entries;
        public class_6886(List<class_6880<T>> entries) { this.entries = entries; }
        protected List<class_6880<T>> entries() { return entries; }
        public boolean method_40241(class_6880<T> entry) { return entries.contains(entry); }
    }

    class class_6888<T> extends class_6887<T> {  // RegistryEntryList$Named
        private final class_6862<T> tag;
        private final List<class_6880<T>> entries;
        public class_6888(class_6862<T> tag, List<class_6880<T>> entries) { this.tag = tag; this.entries = entries; }
        protected List<class_6880<T>> entries() { return entries; }
        public boolean method_40241(class_6880<T> entry) { return entry.method_40220(tag); }
    }
}
