package app.graph;

import java.util.EventObject;

/**
 * Tells that a {@link GraphModel}, its source, has changed.
 */
public class GraphEvent extends EventObject {

  GraphEvent(GraphModel source) {
    super(source);
  }
}
