// Stand-in for Minecraft's entity.ai.brain.Brain.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_4095<E extends class_1309> {  // Brain
    public final Map<class_4140<?>, Object> memories = new HashMap<>();

    public <U> void method_18878(class_4140<U> arg0, U arg1) { if (arg1 == null) memories.remove(arg0); else memories.put(arg0, arg1); }  // remember
    public <U> void method_18875(class_4140<U> arg0) { memories.remove(arg0); }  // forget
    @SuppressWarnings("unchecked")
    public <U> Optional<U> method_18904(class_4140<U> arg0) { return Optional.ofNullable((U) memories.get(arg0)); }  // getOptionalRegisteredMemory
}
