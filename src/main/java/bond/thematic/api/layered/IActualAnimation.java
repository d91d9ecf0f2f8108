package bond.thematic.api.layered;

/**
 * An animation that plays content of its own (rather than changing another animation's output);
 * T is the implementing type.
 */
public interface IActualAnimation<T extends IActualAnimation<T>> extends IAnimation {
}
