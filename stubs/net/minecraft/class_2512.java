// Stand-in for Minecraft's NbtHelper (class_2512).
package net.minecraft;

public class class_2512 {
    /** Adds the data version to a compound; the stand-in has one fixed data version. */
    public static class_2487 method_48310(class_2487 nbt) {
        // Minecraft writes the running game's save version here instead.
        nbt.method_10569("DataVersion", 3465);
        return nbt;
    }
}
