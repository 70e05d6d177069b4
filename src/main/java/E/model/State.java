package E.model;

/**
 * A state that a {@link StateHolder} can be set to.
 */
public interface State {
}
