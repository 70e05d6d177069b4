package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something a {@link GraphView} paints. Bounds with a width and height of -1 are empty.
 */
public interface Drawable {
  void paint(Graphics2D ctx);

  Rectangle getBounds();
}
