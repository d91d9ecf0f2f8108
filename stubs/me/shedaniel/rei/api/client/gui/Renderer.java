// Stand-in for REI's Renderer: something REI can draw, such as a category icon; drawing is left out.
package me.shedaniel.rei.api.client.gui;

public interface Renderer {
}
