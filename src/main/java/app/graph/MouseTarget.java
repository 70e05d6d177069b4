package app.graph;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;

/**
 * A component that mouse events are passed on to.
 */
interface MouseTarget {
  void dispatch(MouseEvent event);

  /**
   * Passes the event on as an event of the given id.
   */
  void dispatch(MouseEvent event, int id);

  Cursor getCursor();

  JComponent getComponent();
}
