package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.geom.Rectangle2D;
import javax.swing.SwingUtilities;
import org.junit.Test;

/**
 * Checks that an AnimationController plays a NodeAnimation marker on the view until it ends, and
 * the marker's width at the start and end of its progress.
 */
public class NodeAnimationTest {

  @Test
  public void controllerPlaysAGrowingMarkerToItsEnd() throws Exception {
    final GraphView view = new GraphView();
    final AnimationController controller = new AnimationController(view);
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        controller.start(100, 100, false);
      }
    });
    // Keeps the animation so its shape can still be read after the controller clears current.
    NodeAnimation animation = (NodeAnimation) controller.current;
    Thread.sleep(200);
    final Rectangle2D[] running = new Rectangle2D[1];
    final int[] count = new int[1];
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        // Read on the event thread, with the shape cloned to freeze its value mid-animation.
        count[0] = view.drawables.size();
        running[0] = (Rectangle2D) ((AnimatedShape) animation.shape).clone();
      }
    });
    // While running, the view holds one drawable and the marker stays centred on the start point.
    assertEquals(1, count[0]);
    assertEquals(100.0, running[0].getCenterX(), 1e-9);
    assertEquals(100.0, running[0].getCenterY(), 1e-9);
    Thread.sleep(1000);
    SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
    // After a second the animation has finished at width 100, removed its drawable and cleared
    // current.
    assertEquals(100.0, animation.shape.getWidth(), 1e-9);
    assertEquals(0, view.drawables.size());
    assertNull(controller.current);
  }

  @Test
  public void markerRunsBetweenFiftyAndOneHundred() {
    NodeAnimation growing = new NodeAnimation(null, new GraphView(), false);
    NodeAnimation shrinking = new NodeAnimation(null, new GraphView(), true);
    // Progress 0 and 1 map the width between 50 and 100: growing goes 50 to 100, shrinking 100 to
    // 50.
    growing.advance(0);
    shrinking.advance(0);
    assertEquals(50.0, growing.shape.getWidth(), 1e-9);
    assertEquals(100.0, shrinking.shape.getWidth(), 1e-9);
    growing.advance(1);
    shrinking.advance(1);
    assertEquals(100.0, growing.shape.getWidth(), 1e-9);
    assertEquals(50.0, shrinking.shape.getWidth(), 1e-9);
  }
}
