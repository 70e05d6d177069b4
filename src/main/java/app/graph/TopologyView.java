package app.graph;

import java.awt.Graphics2D;

/**
 * A view of a layout; a caller implements the layout and the drawing.
 */
public abstract class TopologyView {

  public abstract LayoutInfo getLayout();

  public abstract void drawNode(Graphics2D ctx, NodeItem node);

  public abstract void drawEdge(Graphics2D ctx, EdgeItem edge);

  /**
   * Returns a renderer that passes every call to this view.
   */
  public TopologyRenderer getRenderer() {
    return new TopologyAdapter(this);
  }
}
