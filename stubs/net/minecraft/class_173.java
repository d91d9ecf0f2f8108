// Stand-in for Minecraft's LootContextTypes (class_173): the kinds of loot roll the mod names.
package net.minecraft;

public class class_173 {
    public static final class_176 field_1179 = new class_176("minecraft:chest");
}
