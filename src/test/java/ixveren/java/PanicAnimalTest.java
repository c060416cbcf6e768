package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1430;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PanicAnimalTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    @Test
    void everyAnimalCarriesPanicTicksThatOnlyLengthen() {
        PanicAnimal cow = (PanicAnimal) new class_1430(null, null);
        assertFalse(cow.bts$isPanicking());
        cow.bts$startPanic(40);
        cow.bts$startPanic(10);
        assertEquals(40, cow.bts$getPanicTicks());
        assertTrue(cow.bts$isPanicking());
        cow.bts$setKickCooldown(7);
        assertEquals(7, cow.bts$getKickCooldown());
    }
}
