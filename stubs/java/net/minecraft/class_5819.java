// Stand-in for Minecraft's util.math.random.Random.
package net.minecraft;

public interface class_5819 {  // Random
    static class_5819 method_43047() { return method_43049(System.nanoTime()); }  // create
    static class_5819 method_43049(long seed) {  // create
        java.util.Random r = new java.util.Random(seed);
        return new class_5819() {
            public int method_43054() { return r.nextInt(); }
            public int method_43048(int bound) { return r.nextInt(bound); }
            public long method_43055() { return r.nextLong(); }
            public boolean method_43056() { return r.nextBoolean(); }
            public float method_43057() { return r.nextFloat(); }
            public double method_43058() { return r.nextDouble(); }
            public void method_43052(long seed) { r.setSeed(seed); }
        };
    }
    int method_43054();  // nextInt
    int method_43048(int bound);  // nextInt
    long method_43055();  // nextLong
    boolean method_43056();  // nextBoolean
    float method_43057();  // nextFloat
    double method_43058();  // nextDouble
    void method_43052(long seed);  // setSeed
}
