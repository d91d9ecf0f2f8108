// SKELETON
package bond.thematic.api.registries.armors.stat;

public class Stat {
    public static class StatCaps {
    }
}
