// Stand-in for Minecraft's LootContextType (class_176): a named kind of loot roll.
package net.minecraft;

public class class_176 {
    private final String name;

    public class_176(String name) { this.name = name; }

    public String toString() { return name; }
}
