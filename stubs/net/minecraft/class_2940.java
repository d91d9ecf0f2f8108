// Stand-in for Minecraft's TrackedData (class_2940): a data tracker key (its id within the entity class).
package net.minecraft;

public class class_2940<T> {
    private final int id;

    public class_2940(int id, class_2943.Handler<T> handler) {
        this.id = id;
    }

    public int method_12713() { return id; }

    @Override public boolean equals(Object o) { return o instanceof class_2940<?> d && d.id == id; }
    @Override public int hashCode() { return id; }
    @Override public String toString() { return "<entity data: " + id + ">"; }
}
