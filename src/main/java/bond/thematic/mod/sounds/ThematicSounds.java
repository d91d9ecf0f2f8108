// SKELETON
package bond.thematic.mod.sounds;

public class ThematicSounds {
}
