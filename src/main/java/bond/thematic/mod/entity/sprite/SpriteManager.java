// SKELETON
package bond.thematic.mod.entity.sprite;

public class SpriteManager {
}
