// SKELETON
package me.shedaniel.rei.api.client.gui.widgets;

public class Widgets {
}
