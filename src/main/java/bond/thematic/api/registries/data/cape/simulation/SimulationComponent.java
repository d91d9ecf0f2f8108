// SKELETON
package bond.thematic.api.registries.data.cape.simulation;

public class SimulationComponent {
}
