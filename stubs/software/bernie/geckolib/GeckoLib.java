// Stand-in for GeckoLib's entry class (GeckoLib).
package software.bernie.geckolib;

public class GeckoLib {
    // Nothing to set up: the stand-in has no packets, reload listeners or registries of its own to register.
    public static void initialize() {
    }
}
