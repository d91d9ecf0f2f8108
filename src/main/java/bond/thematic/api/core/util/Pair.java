package bond.thematic.api.core.util;

/**
 * Two values held together; a bend is the pair (axis angle, bend angle).
 */
public final class Pair<L, R> {
    /**
     * There is no equals or hashCode, so two pairs with the same values are unequal and do not
     * work as map keys by value.
     */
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
}
