// Stand-in for Minecraft's text.MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {  // MutableText
    private final class_7417 content;
    private final List<class_2561> siblings = new ArrayList<>();
    private final List<class_124> formatting = new ArrayList<>();

    public class_5250(class_7417 content) { this.content = content; }
    public class_7417 method_10851() { return content; }  // getContent
    public List<class_2561> method_10855() { return siblings; }  // getSiblings
    public class_5250 method_27661() {  // copy
        class_5250 c = new class_5250(content);
        c.siblings.addAll(siblings);
        c.formatting.addAll(formatting);
        return c;
    }
    public class_5250 method_27692(class_124 f) { formatting.add(f); return this; }  // formatted
    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }  // append
    public class_5250 method_27693(java.lang.String text) { return method_10852(class_2561.method_43470(text)); }  // append
    @Override public String toString() { return getString(); }
}
