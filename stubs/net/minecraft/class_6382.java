// Stand-in for Minecraft's NarrationMessageBuilder (class_6382): narration text goes nowhere (never spoken here).
package net.minecraft;

public class class_6382 {
}
