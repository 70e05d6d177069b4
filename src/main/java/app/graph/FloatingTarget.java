package app.graph;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A component inside a floating component, as the target of a dispatcher's events.
 */
final class FloatingTarget implements MouseTarget {
  private final FloatingMouseDispatcher dispatcher;
  private final FloatingComponent floating;
  private final JComponent component;

  FloatingTarget(FloatingMouseDispatcher dispatcher, FloatingComponent floating, JComponent component) {
    this.dispatcher = dispatcher;
    this.floating = floating;
    this.component = component;
  }

  public void dispatch(MouseEvent event) {
    dispatch(event, event.getID());
  }

  public void dispatch(MouseEvent event, int id) {
    Point local = floating.toComponent(dispatcher.toWorldX(event.getX()), dispatcher.toWorldY(event.getY()));
    local = SwingUtilities.convertPoint(floating.component, local, component);
    dispatcher.dispatchCopy(component, event, local.x, local.y, id);
  }

  public Cursor getCursor() {
    return component.getCursor();
  }

  public JComponent getComponent() {
    return component;
  }
}
