// SKELETON
package bond.thematic.mod.block.decoration;

public class ComicCover {
}
