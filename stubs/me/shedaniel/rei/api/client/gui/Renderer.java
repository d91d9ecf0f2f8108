// SKELETON
package me.shedaniel.rei.api.client.gui;

public class Renderer {
}
