// Stand-in for Minecraft's client.sound.SoundManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {  // SoundManager
    public final List<class_1113> playing = new ArrayList<>();

    public void method_4873(class_1113 sound) { playing.add(sound); }  // play
    public void method_4870(class_1113 sound) { playing.remove(sound); }  // stop
    public boolean method_4877(class_1113 sound) { return playing.contains(sound); }  // isPlaying
    // tick: each tickable sound playing is ticked, and stopped once done.
    public void tick() {
        for (class_1113 sound : new ArrayList<>(playing)) if (sound instanceof class_1117 tickable) {
            tickable.method_16896();
            if (tickable.method_4793()) method_4870(sound);
        }
    }
}
