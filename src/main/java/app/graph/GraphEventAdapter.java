package app.graph;

/**
 * Receives the events of a {@link GraphModel}; ignores them unless overridden.
 */
public abstract class GraphEventAdapter {

  public void onEvent(GraphEvent event) {
  }
}
