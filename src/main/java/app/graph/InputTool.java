package app.graph;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import javax.swing.JComponent;

/**
 * The base of every tool. A caller sets the view with setActiveView, then activate(true) makes the
 * tool listen for the mouse on the view's canvas.
 */
public class InputTool implements MouseListener, MouseMotionListener {
  protected GraphView view;
  private boolean autoFocus = true;

  public InputTool() {
  }

  public InputTool(GraphView view) {
    this.view = view;
  }

  public void setActiveView(GraphView view) {
    this.view = view;
  }

  public void activate(boolean activate) {
    JComponent canvas = view.getCanvasComponent();
    if (activate) {
      canvas.addMouseListener(this);
      canvas.addMouseMotionListener(this);
      if (this instanceof MouseWheelListener) {
        canvas.addMouseWheelListener((MouseWheelListener) this);
      }
    } else {
      canvas.removeMouseListener(this);
      canvas.removeMouseMotionListener(this);
      if (this instanceof MouseWheelListener) {
        canvas.removeMouseWheelListener((MouseWheelListener) this);
      }
    }
  }

  /**
   * A tool with auto focus requests the focus for the canvas when the mouse enters it.
   */
  public void setAutoFocus(boolean autoFocus) {
    this.autoFocus = autoFocus;
  }

  public double toWorldX(int x) {
    return x;
  }

  public double toWorldY(int y) {
    return y;
  }

  public void mouseMoved(MouseEvent e) {
    mouseMoved(toWorldX(e.getX()), toWorldY(e.getY()));
  }

  /**
   * Called with the world coordinates of each move.
   */
  public void mouseMoved(double x, double y) {
  }

  public void mouseEntered(MouseEvent e) {
    if (autoFocus) {
      view.getCanvasComponent().requestFocus();
    }
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent e) {
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mouseDragged(MouseEvent e) {
  }
}
