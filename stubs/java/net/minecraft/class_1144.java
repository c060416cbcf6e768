// Stand-in for Minecraft's client.sound.SoundManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {  // SoundManager
    public final List<class_1113> playing = new ArrayList<>();

    public void method_4873(class_1113 sound) { playing.add(sound); }  // play
    public void method_4870(class_1113 sound) { playing.remove(sound); }  // stop
    public boolean method_4877(class_1113 sound) { return playing.contains(sound); }  // isPlaying
}
