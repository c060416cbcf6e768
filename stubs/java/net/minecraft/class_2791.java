// Stand-in for Minecraft's world.chunk.Chunk.
package net.minecraft;

public abstract class class_2791 implements class_1922, class_2810 {  // Chunk
    public final class_1923 pos;
    public final class_5539 heightLimitView;
    public final class_2826[] sectionArray;
    public class_2806 status = class_2806.field_12798;
    public final java.util.Map<class_3195, class_3449> structureStarts = new java.util.HashMap<>();
    public final java.util.Map<class_3195, it.unimi.dsi.fastutil.longs.LongSet> structureReferences = new java.util.HashMap<>();

    protected class_2791(class_1923 pos, class_5539 heightLimitView) {
        this.pos = pos;
        this.heightLimitView = heightLimitView;
        int count = heightLimitView.method_31605() >> 4;
        this.sectionArray = new class_2826[count];
        for (int i = 0; i < count; i++) sectionArray[i] = new class_2826(this, heightLimitView.method_31604(i));
    }

    public int method_31607() { return heightLimitView.method_31607(); }
    public int method_31605() { return heightLimitView.method_31605(); }
    public class_1923 method_12004() { return pos; }  // getPos
    public class_2806 method_12009() { return status; }  // getStatus
    public class_2826[] method_12006() { return sectionArray; }  // getSectionArray
    public class_2826 method_38259(int arg0) { return sectionArray[arg0]; }  // getSection

    public int method_12040() {  // getHighestNonEmptySection
        for (int i = sectionArray.length - 1; i >= 0; i--) if (!sectionArray[i].method_38292()) return i;
        return -1;
    }

    public class_3449 method_12181(class_3195 arg0) { return structureStarts.get(arg0); }  // getStructureStart
    public void method_12184(class_3195 arg0, class_3449 arg1) { structureStarts.put(arg0, arg1); }  // setStructureStart
    public it.unimi.dsi.fastutil.longs.LongSet method_12180(class_3195 arg0) { return structureReferences.getOrDefault(arg0, it.unimi.dsi.fastutil.longs.LongSets.EMPTY_SET); }  // getStructureReferences

    public static final class class_6745 {  // Chunk$TickSchedulers
    }
}
