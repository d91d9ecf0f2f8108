// Stand-in for Minecraft's DamageTracker (class_1283): a living entity's recent damage; nothing is recorded here.
package net.minecraft;

public class class_1283 {
    public class_1283(class_1309 entity) {
    }

    /** Forgets old entries; there are none. */
    public void method_5539() { }
}
