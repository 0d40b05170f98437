// Stand-in for Minecraft's util/math/random/Random (class_5819), written for this project.
package net.minecraft;

/** A source of random numbers: a java.util.Random underneath. */
public interface class_5819 {
    static class_5819 method_43047() { return method_43049(new java.util.Random().nextLong()); } // create
    static class_5819 method_43049(long seed) { return new Seeded(new java.util.Random(seed)); } // create(seed)
    int method_43048(int bound); // nextInt
    boolean method_43056(); // nextBoolean
    float method_43057(); // nextFloat
    double method_43058(); // nextDouble

    record Seeded(java.util.Random r) implements class_5819 {
        public int method_43048(int bound) { return r.nextInt(bound); }
        public boolean method_43056() { return r.nextBoolean(); }
        public float method_43057() { return r.nextFloat(); }
        public double method_43058() { return r.nextDouble(); }
    }
}
