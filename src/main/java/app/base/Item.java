package app.base;

/**
 * A graph item, such as a node or an edge.
 */
public interface Item {
}
