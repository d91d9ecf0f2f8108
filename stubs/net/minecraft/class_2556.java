// Stand-in for Minecraft's MessageType (class_2556); its Parameters say how a chat message is shown.
package net.minecraft;

public class class_2556 {
    public static final class class_7602 {
    }
}
