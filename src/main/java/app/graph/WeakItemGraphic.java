/*
 * Draws one graph item through an ItemPainter while holding the graph and the item only by weak
 * references. setTargets has to run first. Until it does, or once either referent has been
 * collected, paint draws nothing and getBounds returns the empty rectangle (0,0,-1,-1).
 */
package app.graph;

import app.base.Item;
import app.geom.RenderStyle;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.lang.ref.WeakReference;

/**
 *  Renders a weakly referenced graph item.
 */
final class WeakItemGraphic implements Drawable {
  private WeakReference graphRef;
  private WeakReference itemRef;
  private RenderStyle style;
  private final ItemPainter owner;

  WeakItemGraphic(ItemPainter owner) {
    this.owner = owner;
  }

  public void paint(Graphics2D ctx) {
    drawItem(ctx, getGraph(), getItem());
  }

  private void drawItem(Graphics2D ctx, GraphModel graph, Item item) {
    if (graph != null && item != null) {
      // The painter receives the graph's visual for the item together with the style given to
      // setTargets.
      owner.paint(ctx, graph.getVisual(item), style);
    }
  }
  
  public Rectangle getBounds() {
    return itemBounds(getGraph(), getItem());
  }
  
  private Rectangle itemBounds(GraphModel graph, Item item) {
    if (graph != null && item != null) {
      return owner.calcBounds(graph.getVisual(item), style);
    } else {
      return new Rectangle(0,0,-1,-1);
    }
  }

  void setTargets(GraphModel graph, Item item, RenderStyle style) {
    // A null graph or item is stored as a null reference, which getGraph and getItem treat the
    // same as a collected one.
    this.graphRef = graph == null ? null : new WeakReference(graph);
    this.itemRef = item == null ? null : new WeakReference(item);
    this.style = style;
  }

  private GraphModel getGraph() {
    return graphRef == null ? null : (GraphModel)graphRef.get();
  }

  private Item getItem() {
    return itemRef == null ? null : (Item)itemRef.get();
  }
}
