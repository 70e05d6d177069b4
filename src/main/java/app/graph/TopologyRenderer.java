package app.graph;

import java.awt.Graphics2D;

/**
 * Draws the nodes and edges of a layout.
 */
public interface TopologyRenderer {
  LayoutInfo getLayout();

  void drawNode(Graphics2D ctx, NodeItem node);

  void drawEdge(Graphics2D ctx, EdgeItem edge);
}
