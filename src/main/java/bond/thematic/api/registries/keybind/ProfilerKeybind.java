// SKELETON
package bond.thematic.api.registries.keybind;

public class ProfilerKeybind {
}
