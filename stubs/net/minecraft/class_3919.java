// Stand-in for Minecraft's ArrayPropertyDelegate (class_3919): properties held in an int array.
package net.minecraft;

public class class_3919 implements class_3913 {
    private final int[] data;

    public class_3919(int size) { this.data = new int[size]; }

    public int method_17390(int index) { return data[index]; }

    public void method_17391(int index, int value) { data[index] = value; }

    public int method_17389() { return data.length; }
}
