// Stand-in for Minecraft's GoalSelector (class_1355): a mob's goals by priority (held, not run).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) { goals.add(new Entry(priority, goal)); }

    private record Entry(int priority, class_1352 goal) {
    }
}
