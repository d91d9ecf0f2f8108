// Stand-in for Minecraft's TargetPredicate (class_4051): whether one living entity may target another.
package net.minecraft;

public class class_4051 {
    /** The non-attackable predicate: any other living, non-spectator entity passes. */
    public static class_4051 method_36626() { return new class_4051(); }

    public boolean method_18419(class_1309 tester, class_1309 target) {
        return tester != target && target.method_5805() && !target.method_7325();
    }
}
