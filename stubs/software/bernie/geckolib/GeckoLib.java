// Stand-in for GeckoLib's entry class (GeckoLib).
package software.bernie.geckolib;

public class GeckoLib {
    // Nothing to set up: there are no packets, reload listeners or registries of GeckoLib's own to register here.
    public static void initialize() {
    }
}
