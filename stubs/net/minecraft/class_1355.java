// Stand-in for Minecraft's GoalSelector (class_1355): takes a mob's goals by priority; they are not run.
package net.minecraft;

public class class_1355 {
    public void method_6277(int priority, class_1352 goal) { }
}
