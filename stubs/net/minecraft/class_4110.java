// Stand-in for Minecraft's LookAroundTask (class_4110): a brain task that keeps a mob looking at its look target.
package net.minecraft;

public class class_4110 extends class_4097<class_1308> {
    private final int minRunTime;
    private final int maxRunTime;

    public class_4110(int minRunTime, int maxRunTime) {
        this.minRunTime = minRunTime;
        this.maxRunTime = maxRunTime;
    }
}
