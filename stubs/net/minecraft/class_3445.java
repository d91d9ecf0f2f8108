// Stand-in for Minecraft's Stat (class_3445): one statistic (a stat type and its value, such as an item).
package net.minecraft;

public class class_3445<T> {
    /**
     * Both arguments are dropped; Minecraft's Stat keeps them.
     */
    public class_3445(class_3448<T> type, T value) {
    }
}
