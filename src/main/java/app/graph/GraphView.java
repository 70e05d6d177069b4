package app.graph;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import javax.swing.JComponent;

/**
 * The view that paints its drawables and that input tools listen on.
 */
public class GraphView extends JComponent {
  final CompositeGraphic drawables = new CompositeGraphic();

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
    repaint();
  }

  public void removeDrawable(Drawable drawable) {
    drawables.remove(drawable);
    repaint();
  }

  public JComponent getCanvasComponent() {
    return this;
  }

  public void setViewCursor(Cursor cursor) {
    setCursor(cursor);
  }

  protected void paintComponent(Graphics g) {
    drawables.paint((Graphics2D) g);
  }
}
