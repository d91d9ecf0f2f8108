// Stand-in for Fabric Loader's ClientModInitializer entrypoint ("client").
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
