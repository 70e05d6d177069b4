/*
 * Checks FloatingMouseDispatcher, which takes mouse events sent to a GraphView and forwards them
 * to a Swing panel floated onto the view through an affine transform, in the target component's
 * own coordinates. setUp floats a 100x50 panel holding a button at (10,10), translated by
 * (100,100). A recorder logs every event the button sees as "id@x,y", and a delegate InputTool
 * logs the ids it receives. The tests then cover hover, press capture, chorded buttons, wheel,
 * consumption, cursors, removal and re-entrant exits.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JPanel;
import org.junit.Before;
import org.junit.Test;

public class FloatingMouseDispatcherTest {
  private final GraphView view = new GraphView();
  private final JPanel panel = new JPanel(null);
  private final JButton button = new JButton("OK");
  /**
   * Holds "id@x,y" strings, in button coordinates, for each event the button's listeners receive.
   */
  private final List buttonEvents = new ArrayList();
  /**
   * Holds the ids of events reaching the delegate; it overrides only entered, exited, pressed and
   * moved, so other kinds never appear here.
   */
  private final List delegateEvents = new ArrayList();
  private FloatingMouseDispatcher dispatcher;

  @Before
  public void setUp() {
    panel.setBounds(0, 0, 100, 50);
    button.setBounds(10, 10, 50, 20);
    panel.add(button);
    MouseAdapter recorder = new MouseAdapter() {
      public void mouseEntered(MouseEvent e) { record(e); }
      public void mouseExited(MouseEvent e) { record(e); }
      public void mousePressed(MouseEvent e) { record(e); }
      public void mouseReleased(MouseEvent e) { record(e); }
      public void mouseClicked(MouseEvent e) { record(e); }
      public void mouseMoved(MouseEvent e) { record(e); }
      public void mouseDragged(MouseEvent e) { record(e); }
      public void mouseWheelMoved(MouseWheelEvent e) { record(e); }
    };
    button.addMouseListener(recorder);
    button.addMouseMotionListener(recorder);
    button.addMouseWheelListener(recorder);
    InputTool delegate = new InputTool() {
      public void mouseEntered(MouseEvent e) { delegateEvents.add(Integer.valueOf(e.getID())); }
      public void mouseExited(MouseEvent e) { delegateEvents.add(Integer.valueOf(e.getID())); }
      public void mousePressed(MouseEvent e) { delegateEvents.add(Integer.valueOf(e.getID())); }
      public void mouseMoved(MouseEvent e) { delegateEvents.add(Integer.valueOf(e.getID())); }
    };
    dispatcher = new FloatingMouseDispatcher(delegate);
    // The translation plus the button's offset maps view (115,115) to button (5,5), and view
    // (300,300) to button (190,190).
    dispatcher.addFloating(panel, AffineTransform.getTranslateInstance(100, 100));
    dispatcher.setActiveView(view);
    dispatcher.activate(true);
  }

  private void record(MouseEvent e) {
    buttonEvents.add(e.getID() + "@" + e.getX() + "," + e.getY());
  }

  private void send(int id, int x, int y, int button) {
    // Sets the down mask for the button being pressed so drags and chorded presses carry real
    // modifiers; any other button gets 0.
    int mods = button == MouseEvent.BUTTON1 ? MouseEvent.BUTTON1_DOWN_MASK
        : button == MouseEvent.BUTTON3 ? MouseEvent.BUTTON3_DOWN_MASK : 0;
    // Events go through view.dispatchEvent, so they take the normal AWT path to the view's
    // listeners.
    view.dispatchEvent(new MouseEvent(view, id, 0, mods, x, y, 1, false, button));
  }

  private String event(int id, int x, int y) {
    return id + "@" + x + "," + y;
  }

  @Test
  public void buttonGetsItsEventsInItsOwnCoordinates() {
    // A tooltip and cursor are set so the test can check that the view mirrors them while the
    // button is hovered.
    button.setToolTipText("tip");
    button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    final int[] actions = new int[1];
    // Counts action events; one press, release and click on the button must fire exactly one.
    button.addActionListener(e -> actions[0]++);

    send(MouseEvent.MOUSE_MOVED, 115, 115, 0);
    // Hovering the button copies its tooltip text and cursor onto the view.
    assertEquals("tip", view.getToolTipText());
    assertSame(button.getCursor(), view.getCursor());
    send(MouseEvent.MOUSE_PRESSED, 115, 115, MouseEvent.BUTTON1);
    send(MouseEvent.MOUSE_RELEASED, 115, 115, MouseEvent.BUTTON1);
    send(MouseEvent.MOUSE_CLICKED, 115, 115, MouseEvent.BUTTON1);
    assertEquals(1, actions[0]);
    // Pressed, then dragged and released off the button: both still reach it.
    send(MouseEvent.MOUSE_PRESSED, 115, 115, MouseEvent.BUTTON1);
    // (300,300) is outside the panel, yet the drag stays with the pressed button, which first gets
    // an exit there.
    send(MouseEvent.MOUSE_DRAGGED, 300, 300, MouseEvent.BUTTON1);
    send(MouseEvent.MOUSE_RELEASED, 300, 300, MouseEvent.BUTTON1);
    // A drag after the release reaches nothing: the expected list ends with the release.
    send(MouseEvent.MOUSE_DRAGGED, 300, 300, MouseEvent.BUTTON1);
    // Expected: a single enter from the first move, the press, release and click at (5,5), a
    // second press, then exit, drag and release at (190,190).
    assertEquals(Arrays.asList(
        event(MouseEvent.MOUSE_ENTERED, 5, 5), event(MouseEvent.MOUSE_MOVED, 5, 5),
        event(MouseEvent.MOUSE_PRESSED, 5, 5), event(MouseEvent.MOUSE_RELEASED, 5, 5),
        event(MouseEvent.MOUSE_CLICKED, 5, 5), event(MouseEvent.MOUSE_PRESSED, 5, 5),
        event(MouseEvent.MOUSE_EXITED, 190, 190), event(MouseEvent.MOUSE_DRAGGED, 190, 190),
        event(MouseEvent.MOUSE_RELEASED, 190, 190)), buttonEvents);
    // With the press released off the button, the view's cursor is unset again.
    assertFalse(view.isCursorSet());
  }

  @Test
  public void wheelGoesToTheHoverTargetOnly() {
    // A wheel event outside every floated component reaches no one.
    view.dispatchEvent(new MouseWheelEvent(view, MouseEvent.MOUSE_WHEEL, 0, 0, 300, 300, 0, false,
        MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1));
    // The move makes the button the hover target and records ENTERED and MOVED as entries 0 and 1.
    send(MouseEvent.MOUSE_MOVED, 115, 115, 0);
    view.dispatchEvent(new MouseWheelEvent(view, MouseEvent.MOUSE_WHEEL, 0, 0, 115, 115, 0, false,
        MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1));
    // The wheel at (115,115) arrives at button point (5,5) as the third and last entry, so the
    // earlier wheel added nothing.
    assertEquals(event(MouseEvent.MOUSE_WHEEL, 5, 5), buttonEvents.get(2));
    assertEquals(3, buttonEvents.size());
  }

  @Test
  public void removedOrDeactivatedComponentsLoseTheirState() {
    // Records ENTERED and MOVED at (5,5) as entries 0 and 1 before the dispatcher is switched off.
    send(MouseEvent.MOUSE_MOVED, 115, 115, 0);
    dispatcher.activate(false);
    // Deactivating takes the floated components out of the view, leaving it no children.
    assertEquals(0, view.getComponentCount());
    dispatcher.activate(true);
    send(MouseEvent.MOUSE_MOVED, 115, 115, 0);
    // The hover was reset, so the button is entered again.
    assertEquals(event(MouseEvent.MOUSE_ENTERED, 5, 5), buttonEvents.get(2));

    dispatcher.removeFloating(panel);
    // Removing the floated panel must clear its "FloatingJComponent.Instance" client property.
    assertNull(panel.getClientProperty("FloatingJComponent.Instance"));
    buttonEvents.clear();
    // With the panel gone, a press over the old button position hands the button only an EXITED at
    // (6,6); the press itself is not delivered.
    send(MouseEvent.MOUSE_PRESSED, 116, 116, MouseEvent.BUTTON1);
    assertEquals(1, buttonEvents.size());
    assertEquals(event(MouseEvent.MOUSE_EXITED, 6, 6), buttonEvents.get(0));
  }

  @Test
  public void chordedPressStaysWithTheFirstTarget() {
    send(MouseEvent.MOUSE_PRESSED, 115, 115, MouseEvent.BUTTON1);
    // A right-button press while the left is held still goes to the button, at (6,6).
    send(MouseEvent.MOUSE_PRESSED, 116, 116, MouseEvent.BUTTON3);
    send(MouseEvent.MOUSE_RELEASED, 116, 116, MouseEvent.BUTTON3);
    // The left-button drag off the panel keeps the button as target, which first gets an exit at
    // (190,190).
    send(MouseEvent.MOUSE_DRAGGED, 300, 300, MouseEvent.BUTTON1);
    // A right click away from the button still reaches it, because the left press holds the
    // target.
    send(MouseEvent.MOUSE_CLICKED, 300, 300, MouseEvent.BUTTON3);
    send(MouseEvent.MOUSE_RELEASED, 300, 300, MouseEvent.BUTTON1);
    // After the left release the capture ends, so this trailing drag is not recorded.
    send(MouseEvent.MOUSE_DRAGGED, 300, 300, MouseEvent.BUTTON1);
    assertEquals(Arrays.asList(
        event(MouseEvent.MOUSE_ENTERED, 5, 5), event(MouseEvent.MOUSE_PRESSED, 5, 5),
        event(MouseEvent.MOUSE_PRESSED, 6, 6), event(MouseEvent.MOUSE_RELEASED, 6, 6),
        event(MouseEvent.MOUSE_EXITED, 190, 190), event(MouseEvent.MOUSE_DRAGGED, 190, 190),
        event(MouseEvent.MOUSE_CLICKED, 190, 190), event(MouseEvent.MOUSE_RELEASED, 190, 190)),
        buttonEvents);
  }

  @Test
  public void consumedEventsSkipTheDelegateButEntryAndExitDoNot() {
    // A second listener consumes ENTERED and PRESSED on the button.
    button.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) { e.consume(); }
      public void mousePressed(MouseEvent e) { e.consume(); }
    });
    send(MouseEvent.MOUSE_ENTERED, 115, 115, 0);
    send(MouseEvent.MOUSE_PRESSED, 115, 115, MouseEvent.BUTTON1);
    send(MouseEvent.MOUSE_MOVED, 116, 116, 0);
    send(MouseEvent.MOUSE_EXITED, 400, 400, 0);
    // The delegate still gets the consumed ENTERED but not the consumed PRESSED; MOVED and EXITED
    // are unconsumed and pass through.
    assertEquals(Arrays.asList(Integer.valueOf(MouseEvent.MOUSE_ENTERED),
        Integer.valueOf(MouseEvent.MOUSE_MOVED), Integer.valueOf(MouseEvent.MOUSE_EXITED)),
        delegateEvents);
  }

  @Test
  public void pressTargetCursorWinsOverHoverCursor() {
    // A second panel with a crosshair cursor floats untransformed at the view's top-left, so
    // (20,20) lies over it.
    JPanel other = new JPanel(null);
    other.setBounds(0, 0, 50, 50);
    other.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
    button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    dispatcher.addFloating(other, new AffineTransform());
    send(MouseEvent.MOUSE_PRESSED, 115, 115, MouseEvent.BUTTON1);
    // Dragging onto the other panel while the button is pressed keeps the button's hand cursor.
    send(MouseEvent.MOUSE_DRAGGED, 20, 20, MouseEvent.BUTTON1);
    assertSame(button.getCursor(), view.getCursor());
    send(MouseEvent.MOUSE_RELEASED, 20, 20, MouseEvent.BUTTON1);
    // After the release the hover target is the other panel, so its cursor shows.
    assertSame(other.getCursor(), view.getCursor());
    send(MouseEvent.MOUSE_MOVED, 400, 400, 0);
    // Moving away from both panels leaves no cursor set on the view.
    assertFalse(view.isCursorSet());
  }

  @Test
  public void exitDuringADispatchIsIgnored() {
    button.addMouseListener(new MouseAdapter() {
      // Sends an EXITED into the view while the press is still being dispatched.
      public void mousePressed(MouseEvent e) { send(MouseEvent.MOUSE_EXITED, 400, 400, 0); }
    });
    send(MouseEvent.MOUSE_PRESSED, 115, 115, MouseEvent.BUTTON1);
    send(MouseEvent.MOUSE_RELEASED, 115, 115, MouseEvent.BUTTON1);
    // That nested exit is dropped: the button gets no EXITED and still receives the release at
    // (5,5).
    assertEquals(Arrays.asList(
        event(MouseEvent.MOUSE_ENTERED, 5, 5), event(MouseEvent.MOUSE_PRESSED, 5, 5),
        event(MouseEvent.MOUSE_RELEASED, 5, 5)), buttonEvents);
    // The delegate never records the nested exit either.
    assertFalse(delegateEvents.contains(Integer.valueOf(MouseEvent.MOUSE_EXITED)));
  }
}
