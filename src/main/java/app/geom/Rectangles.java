package app.geom;

import java.awt.Rectangle;

public final class Rectangles {

  private Rectangles() {
  }

  /**
   * Sets dest to the union of a and b. A rectangle with a negative width or height is empty and
   * adds nothing.
   */
  public static void union(Rectangle a, Rectangle b, Rectangle dest) {
    dest.setBounds(a.union(b));
  }
}
