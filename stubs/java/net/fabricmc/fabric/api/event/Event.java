// Stand-in for Fabric API's Event.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.class_2960;

public final class Event<T> {
    public static final class_2960 DEFAULT_PHASE = class_2960.method_60655("fabric", "default");

    private final Class<? super T> type;
    private final Function<T[], T> invokerFactory;
    private final Map<class_2960, List<T>> phases = new LinkedHashMap<>();
    private final Map<class_2960, Set<class_2960>> after = new LinkedHashMap<>();
    private T invoker;
    /** Every event created, so the host can report the listeners. */
    public static final List<Event<?>> ALL = java.util.Collections.synchronizedList(new ArrayList<>());

    Event(Class<? super T> type, Function<T[], T> invokerFactory) {
        this.type = type;
        this.invokerFactory = invokerFactory;
        phases.put(DEFAULT_PHASE, new ArrayList<>());
        rebuild();
        ALL.add(this);
    }

    public T invoker() {
        return invoker;
    }

    public void register(T listener) {
        register(DEFAULT_PHASE, listener);
    }

    public synchronized void register(class_2960 phase, T listener) {
        if (phase == null || listener == null) throw new NullPointerException("phase and listener must not be null");
        phases.computeIfAbsent(phase, p -> new ArrayList<>()).add(listener);
        rebuild();
    }

    public synchronized void addPhaseOrdering(class_2960 firstPhase, class_2960 secondPhase) {
        if (firstPhase.equals(secondPhase)) throw new IllegalArgumentException("Tried to add a phase that depends on itself.");
        phases.computeIfAbsent(firstPhase, p -> new ArrayList<>());
        phases.computeIfAbsent(secondPhase, p -> new ArrayList<>());
        after.computeIfAbsent(secondPhase, p -> new LinkedHashSet<>()).add(firstPhase);
        rebuild();
    }

    public synchronized List<class_2960> phaseOrder() {
        List<class_2960> order = new ArrayList<>();
        Set<class_2960> left = new LinkedHashSet<>(phases.keySet());
        while (!left.isEmpty()) {
            class_2960 next = null;
            for (class_2960 p : left) {
                boolean ready = true;
                for (class_2960 before : after.getOrDefault(p, Set.of())) if (left.contains(before)) { ready = false; break; }
                if (ready) { next = p; break; }
            }
            if (next == null) next = left.iterator().next();
            left.remove(next);
            order.add(next);
        }
        return order;
    }

    public synchronized List<T> listeners() {
        List<T> all = new ArrayList<>();
        for (class_2960 p : phaseOrder()) all.addAll(phases.get(p));
        return all;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        List<T> all = listeners();
        T[] array = (T[]) Array.newInstance(type, all.size());
        invoker = invokerFactory.apply(all.toArray(array));
    }
}
