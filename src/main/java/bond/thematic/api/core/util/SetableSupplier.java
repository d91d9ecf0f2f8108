package bond.thematic.api.core.util;

import java.util.function.Supplier;

/**
 * A supplier whose value can be replaced, so a model can be pointed at the animation of the
 * entity it is about to draw. Holds null until set.
 */
public class SetableSupplier<T> implements Supplier<T> {
    /**
     * Null until set; setting null clears it again.
     */
    private T value;

    public void set(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
