// Stand-in for Fabric Loader's @Environment annotation (marker only; nothing strips classes here).
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
