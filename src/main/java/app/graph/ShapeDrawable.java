package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

/**
 * Draws the outline of a shape in the view's foreground color.
 */
public class ShapeDrawable implements Drawable {
  private final GraphView view;
  private final Shape shape;

  public ShapeDrawable(GraphView view, Shape shape) {
    this.view = view;
    this.shape = shape;
  }

  public void paint(Graphics2D ctx) {
    ctx.setColor(view.getForeground());
    ctx.draw(shape);
  }

  public Rectangle getBounds() {
    return shape.getBounds();
  }
}
