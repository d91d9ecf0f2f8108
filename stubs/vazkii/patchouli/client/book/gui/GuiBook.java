// SKELETON
package vazkii.patchouli.client.book.gui;

public class GuiBook {
}
