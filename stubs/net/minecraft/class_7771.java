// Stand-in for Minecraft's SpriteDimensions (class_7771): a sprite's width and height.
package net.minecraft;

public record class_7771(int comp_1049, int comp_1050) {
}
