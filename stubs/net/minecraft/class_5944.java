// Stand-in for Minecraft's ShaderProgram (class_5944): named only; no shader is compiled here.
package net.minecraft;

public class class_5944 {
}
