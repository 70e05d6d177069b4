package app.graph;

import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import javax.swing.JComponent;

/**
 * A component floating over the canvas, placed in world coordinates by a transform.
 */
final class FloatingComponent {
  final JComponent component;
  private final AffineTransform transform;

  FloatingComponent(JComponent component, AffineTransform transform) {
    this.component = component;
    this.transform = transform;
    component.putClientProperty("FloatingJComponent.Instance", this);
  }

  /**
   * Maps a world point into the component's coordinates; null where the transform has no inverse.
   */
  Point toComponent(double worldX, double worldY) {
    try {
      Point2D local = transform.inverseTransform(new Point2D.Double(worldX, worldY), null);
      return new Point((int) Math.floor(local.getX()), (int) Math.floor(local.getY()));
    } catch (NoninvertibleTransformException e) {
      return null;
    }
  }

  /**
   * Returns the deepest component under the world point, or null.
   */
  JComponent componentAt(double worldX, double worldY) {
    Point local = toComponent(worldX, worldY);
    return local == null ? null : FloatingMouseDispatcher.componentAt(component, local.x, local.y);
  }
}
