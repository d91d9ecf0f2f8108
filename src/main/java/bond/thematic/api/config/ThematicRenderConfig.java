// SKELETON
package bond.thematic.api.config;

public class ThematicRenderConfig {
}
