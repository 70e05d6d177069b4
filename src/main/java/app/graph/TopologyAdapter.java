package app.graph;

import java.awt.Graphics2D;

/**
 * Delegates layout access and drawing to its owning {@link TopologyView}.
 */
final class TopologyAdapter implements TopologyRenderer {
  /**
   * Every call is passed unchanged to the owning view; this adapter keeps no state.
   */
  private final TopologyView owner;
  
  TopologyAdapter(TopologyView owner) {
    this.owner = owner;
  }
  
  public LayoutInfo getLayout() {
    return owner.getLayout();
  }

  public void drawNode(Graphics2D ctx, NodeItem node) {
    owner.drawNode(ctx, node);
  }

  public void drawEdge(Graphics2D ctx, EdgeItem edge) {
    owner.drawEdge(ctx, edge);
  }
}
