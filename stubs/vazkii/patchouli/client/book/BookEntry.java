// SKELETON
package vazkii.patchouli.client.book;

public class BookEntry {
}
