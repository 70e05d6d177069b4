/*
 * Checks that a GraphView paints each added ShapeDrawable into an image, and that a
 * CompositeGraphic's bounds are the union of its members' bounds, with empty rectangles (negative
 * width and height) adding nothing.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class CompositeGraphicTest {

  @Test
  public void viewPaintsBothDrawablesWithinTheirUnion() {
    GraphView view = new GraphView();
    view.setSize(100, 100);
    view.setForeground(Color.BLACK);
    view.addDrawable(new ShapeDrawable(view, new Rectangle(10, 10, 20, 20)));
    view.addDrawable(new ShapeDrawable(view, new Rectangle(50, 40, 30, 10)));
    BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
    view.paint(image.createGraphics());
    assertTrue(image.getRGB(10, 10) != 0);
    assertTrue(image.getRGB(50, 40) != 0);
    // Point (40,40) lies right of the first rectangle (x 10 to 29) and left of the second (x from
    // 50), so the pixel stays transparent.
    assertEquals(0, image.getRGB(40, 40));
    // The union runs x 10 to 80 and y 10 to 50, giving width 70 and height 40.
    assertEquals(new Rectangle(10, 10, 70, 40), view.drawables.getBounds());
  }

  @Test
  public void emptyBoundsAddNothing() {
    CompositeGraphic composite = new CompositeGraphic();
    // An empty composite reports the empty rectangle, with width and height -1.
    assertEquals(new Rectangle(0, 0, -1, -1), composite.getBounds());
    GraphView view = new GraphView();
    composite.add(new ShapeDrawable(view, new Rectangle(0, 0, -1, -1)));
    composite.add(new ShapeDrawable(view, new Rectangle(5, 6, 7, 8)));
    composite.add(new ShapeDrawable(view, new Rectangle(100, 100, -1, -1)));
    // Both -1 sized rectangles, even the one placed at (100,100), leave the union equal to the
    // single real rectangle.
    assertEquals(new Rectangle(5, 6, 7, 8), composite.getBounds());
  }
}
