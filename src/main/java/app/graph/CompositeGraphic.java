/*
 * Draws a list of Drawable items as one. Painting visits each item in cursor order. The bounds are
 * the union of every item's bounds, or the empty rectangle (0,0,-1,-1) when the list holds
 * nothing.
 */
package app.graph;

import app.base.Cursor;
import app.base.ItemList;
import app.geom.Rectangles;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class CompositeGraphic extends ItemList implements Drawable {

  CompositeGraphic() {
  }

  public void paint(Graphics2D ctx) {
    Cursor i = cursor();
    for (; i.ok(); i.next()) {
      ((Drawable) i.current()).paint(ctx);
    }
  }

  public Rectangle getBounds() {
    if (isEmpty()) {
      return new Rectangle(0,0,-1,-1);
    }
    Cursor i = cursor();
    // The extra getBounds() makes a copy, so the rectangle that Rectangles.union accumulates into
    // is not the first item's own object.
    Rectangle bounds = ((Drawable) i.current()).getBounds().getBounds();
    i.next();
    for (; i.ok(); i.next()) {
      Rectangle bounds2 = ((Drawable) i.current()).getBounds();
      Rectangles.union(bounds2, bounds, bounds);
    }
    return bounds;
  }
}
