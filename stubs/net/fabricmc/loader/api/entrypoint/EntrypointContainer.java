// Stand-in for Fabric Loader's EntrypointContainer: one entrypoint instance.
package net.fabricmc.loader.api.entrypoint;

/**
 * Unlike Fabric Loader's, it does not tell which mod provides the entrypoint.
 */
public final class EntrypointContainer<T> {
    private final T entrypoint;

    public EntrypointContainer(T entrypoint) {
        this.entrypoint = entrypoint;
    }

    public T getEntrypoint() {
        return entrypoint;
    }
}
