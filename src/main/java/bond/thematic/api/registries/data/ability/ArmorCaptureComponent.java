// SKELETON
package bond.thematic.api.registries.data.ability;

public class ArmorCaptureComponent {
}
