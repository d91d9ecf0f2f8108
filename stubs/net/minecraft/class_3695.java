// Stand-in for Minecraft's Profiler (class_3695): named sections pushed and popped; nothing is measured.
package net.minecraft;

public class class_3695 {
    private int depth;

    public void method_15396(String location) { depth++; }

    public void method_15407() { if (depth > 0) depth--; }
}
