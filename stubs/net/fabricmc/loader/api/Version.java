// Stand-in for Fabric Loader's Version: a mod's version as written in its fabric.mod.json.
package net.fabricmc.loader.api;

public final class Version {
    private final String friendlyString;

    /**
     * Kept as written; Fabric Loader parses and compares versions.
     */
    public Version(String friendlyString) {
        this.friendlyString = friendlyString;
    }

    public String getFriendlyString() {
        return friendlyString;
    }
}
