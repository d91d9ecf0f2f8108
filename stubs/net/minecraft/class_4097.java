// Stand-in for Minecraft's MultiTickTask (class_4097): a brain task that may run over several ticks.
package net.minecraft;

public abstract class class_4097<E extends class_1309> {
    public class_4097() {
    }
}
