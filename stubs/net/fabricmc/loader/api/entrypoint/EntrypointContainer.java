// Stand-in for Fabric Loader's EntrypointContainer: one entrypoint instance and the mod that declared it.
package net.fabricmc.loader.api.entrypoint;

import net.fabricmc.loader.api.ModContainer;

public final class EntrypointContainer<T> {
    private final T entrypoint;
    private final ModContainer provider;

    public EntrypointContainer(T entrypoint, ModContainer provider) {
        this.entrypoint = entrypoint;
        this.provider = provider;
    }

    public T getEntrypoint() {
        return entrypoint;
    }

}
