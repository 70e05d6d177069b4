package app.graph;

/**
 * A listener for graph events.
 * 
 */
public interface GraphListener {
  /**
   * Called with each Graph2DEvent delivered to this listener.
   */
  public void onGraph2DEvent(Graph2DEvent event);
}
