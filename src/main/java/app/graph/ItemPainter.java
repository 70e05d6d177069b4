package app.graph;

import app.base.Item;
import app.geom.RenderStyle;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints the visual of an item; a caller implements the painting.
 */
public abstract class ItemPainter {

  public abstract void paint(Graphics2D ctx, Object visual, RenderStyle style);

  public abstract Rectangle calcBounds(Object visual, RenderStyle style);

  /**
   * Returns a drawable that paints the item's visual while the graph and the item are referenced
   * elsewhere, and nothing after.
   */
  public Drawable createGraphic(GraphModel graph, Item item, RenderStyle style) {
    WeakItemGraphic graphic = new WeakItemGraphic(this);
    graphic.setTargets(graph, item, style);
    return graphic;
  }
}
