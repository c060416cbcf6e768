/*
 * Gives an object a nullable provoker UUID that can be read and set, where null means none is set.
 */
package ixveren.java.trim;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public interface TrimProvokable {

   @Nullable
   UUID btwo$getTrimProvoker();

   void btwo$setTrimProvoker(@Nullable UUID provoker);
}
