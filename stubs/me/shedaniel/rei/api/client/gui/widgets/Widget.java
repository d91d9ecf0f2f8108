// Stand-in for REI's Widget: one element of a recipe display; nothing draws here, so a widget holds nothing.
package me.shedaniel.rei.api.client.gui.widgets;

public class Widget {
}
