// Stand-in for GeckoLib's DataTicket: a typed key for animation data.
package software.bernie.geckolib.core.object;

import java.util.Objects;

public class DataTicket<D> {
    private final String id;
    private final Class<? extends D> objectType;

    public DataTicket(String id, Class<? extends D> objectType) {
        this.id = id;
        this.objectType = objectType;
    }

    public String id() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataTicket<?> other && id.equals(other.id) && Objects.equals(objectType, other.objectType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, objectType);
    }

    @Override
    public String toString() {
        return "DataTicket{" + id + "}";
    }
}
