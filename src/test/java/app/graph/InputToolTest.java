package app.graph;

import static org.junit.Assert.assertEquals;

import app.geom.Location;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.SwingUtilities;
import org.junit.Test;

/**
 * Checks timing and focus for input tools on a GraphView: a HoverMode listener reports the last
 * pointer position once the pointer rests for its hover delay, and a ReleaseHandler reports a
 * release to its owner without requesting focus, while a plain InputTool takes focus on entry.
 */
public class InputToolTest {
  private int focusRequests;
  /**
   * requestFocus is overridden to count calls, so focus taking can be checked without a real
   * window.
   */
  private final GraphView view = new GraphView() {
    public void requestFocus() {
      focusRequests++;
    }
  };

  private void send(final int id, final int x, final int y) throws Exception {
    // Dispatches on the event thread and waits, so timers started by the event are set up before
    // the test sleeps.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        view.dispatchEvent(new MouseEvent(view, id, 0, 0, x, y, 1, false));
      }
    });
  }

  @Test
  public void hoverGetsTheLastPositionOnceThePointerRests() throws Exception {
    final List hovers = new ArrayList();
    InputTool listener = new HoverMode() {
      public int getHoverDelay() {
        return 300;
      }

      public void hover(Location position) {
        hovers.add(position.getX() + "," + position.getY());
      }
    }.createListener();
    listener.setActiveView(view);
    listener.activate(true);
    send(MouseEvent.MOUSE_MOVED, 10, 10);
    Thread.sleep(150);
    // The second move comes 150 ms after the first, within the 300 ms delay.
    send(MouseEvent.MOUSE_MOVED, 20, 30);
    Thread.sleep(100);
    // 250 ms after the first move: that move's timer was restarted, so nothing yet.
    SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
    assertEquals(0, hovers.size());
    // More than 300 ms have now passed since the second move, so exactly one hover fires, with the
    // last position printed as doubles.
    Thread.sleep(1000);
    SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
    assertEquals(1, hovers.size());
    assertEquals("20.0,30.0", hovers.get(0));
  }

  @Test
  public void releaseHandsBackWithoutTakingFocus() throws Exception {
    final List releases = new ArrayList();
    ReleaseHandler handler = new ReleaseHandler(new ToolOwner() {
      public void handleRelease(boolean released) {
        releases.add(Boolean.valueOf(released));
      }
    }, view);
    handler.activate(true);
    send(MouseEvent.MOUSE_ENTERED, 5, 5);
    send(MouseEvent.MOUSE_RELEASED, 5, 5);
    // No focus request was made on entry, and the release was reported once, as true.
    assertEquals(0, focusRequests);
    assertEquals(1, releases.size());
    assertEquals(Boolean.TRUE, releases.get(0));
    // A plain tool with auto focus takes it on entry.
    new InputTool(view).activate(true);
    send(MouseEvent.MOUSE_ENTERED, 5, 5);
    assertEquals(1, focusRequests);
  }
}
