// Stand-in for Minecraft's SetCountLootFunction (class_141): sets the count of a dropped stack.
package net.minecraft;

public class class_141 {
    final class_5662 count;

    private class_141(class_5662 count) { this.count = count; }

    /** The count is drawn from a uniform provider; its bounds are not read here, so stacks keep count 1. */
    public static class_141 method_621(class_5662 count) { return new class_141(count); }
}
