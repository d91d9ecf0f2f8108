// Stand-in for Patchouli's Book: the book a page belongs to, holding its header colour.
package vazkii.patchouli.common.book;

import net.minecraft.class_2960;

public class Book {
    public final class_2960 id;
    public int headerColor;

    public Book(class_2960 id, int headerColor) {
        this.id = id;
        this.headerColor = headerColor;
    }
}
