// SKELETON
package vazkii.patchouli.client.book.page.abstr;

public class PageWithText {
}
