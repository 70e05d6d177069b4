package app.graph;

import java.awt.font.FontRenderContext;

/**
 * An interface used for various node label related services.
 */
public interface NodeLabeler {
  /**
   * Lays out the label of <code>node</code>.
   * @param node the node whose label is laid out.
   * @param context the rendering context.
   */
  public void layoutLabel(NodeView node, FontRenderContext context);

  /**
   * Checks whether the point (xo, yo) hits the label of <code>node</code>.
   * @param node the node to check.
   * @param xo the x coordinate.
   * @param yo the y coordinate.
   * @return true, if the label is hit, false otherwise.
   */
  public boolean hitLabel(NodeView node, double xo, double yo);
}
