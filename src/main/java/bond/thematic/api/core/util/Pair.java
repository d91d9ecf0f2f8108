package bond.thematic.api.core.util;

import java.util.Objects;

/**
 * Two values held together; a bend is the pair (axis angle, bend angle).
 */
public final class Pair<L, R> {
    private final L left;
    private final R right;

    public Pair(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public L getLeft() {
        return left;
    }

    public R getRight() {
        return right;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Pair<?, ?> p && Objects.equals(p.left, left) && Objects.equals(p.right, right);
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, right);
    }

    @Override
    public String toString() {
        return "Pair[" + left + ", " + right + "]";
    }
}
