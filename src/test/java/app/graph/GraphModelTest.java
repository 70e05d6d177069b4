package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.geom.RenderStyle;
import app.model.Node;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * Checks a graphic built by ItemPainter that paints a node's visual only while the model and node
 * stay reachable, that the model calls its parent's update once per change, and that a
 * TopologyRenderer forwards every call to its TopologyView.
 */
public class GraphModelTest {

  @Test
  public void weakItemGraphicPaintsUntilItsItemIsCollected() throws Exception {
    final List painted = new ArrayList();
    final RenderStyle style = new RenderStyle();
    // The painter records each visual it paints and uses the visual itself as its bounds.
    ItemPainter painter = new ItemPainter() {
      public void paint(Graphics2D ctx, Object visual, RenderStyle given) {
        painted.add(visual);
        assertSame(style, given);
      }

      public Rectangle calcBounds(Object visual, RenderStyle given) {
        return (Rectangle) visual;
      }
    };
    GraphModel model = new GraphModel();
    Node node = model.createNode("part", false);
    model.setVisual(node, new Rectangle(1, 2, 3, 4));
    GraphView view = new GraphView();
    view.setSize(10, 10);
    view.addDrawable(painter.createGraphic(model, node, style));
    view.paint(new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB).createGraphics());
    assertEquals(Arrays.asList(new Rectangle(1, 2, 3, 4)), painted);
    // The view's drawable bounds come from calcBounds of the visual, (1,2,3,4).
    assertEquals(new Rectangle(1, 2, 3, 4), view.drawables.getBounds());

    // Dropping the only strong references lets the collector reclaim them.
    model = null;
    node = null;
    // Runs GC up to 50 times, 20 ms apart, stopping once the bounds turn empty (negative width).
    for (int i = 0; i < 50 && view.drawables.getBounds().width >= 0; i++) {
      System.gc();
      Thread.sleep(20);
    }
    view.paint(new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB).createGraphics());
    // After collection nothing more is painted and the bounds fall back to the empty rectangle.
    assertEquals(1, painted.size());
    assertEquals(new Rectangle(0, 0, -1, -1), view.drawables.getBounds());
  }

  @Test
  public void parentIsUpdatedOnceForEveryChange() {
    final int[] updates = new int[1];
    GraphModel model = new GraphModel(new Parent() {
      public void update() {
        updates[0]++;
      }
    });
    Node node = model.createNode("part", true);
    // Creating a node counts as one change, and setting its visual as a second.
    assertEquals(1, updates[0]);
    model.setVisual(node, "visual");
    assertEquals(2, updates[0]);
  }

  @Test
  public void rendererPassesEverythingToItsView() {
    final LayoutInfo layout = new LayoutInfo();
    final List drawn = new ArrayList();
    TopologyView topology = new TopologyView() {
      public LayoutInfo getLayout() {
        return layout;
      }

      public void drawNode(Graphics2D ctx, NodeItem node) {
        drawn.add(node);
      }

      public void drawEdge(Graphics2D ctx, EdgeItem edge) {
        drawn.add(edge);
      }
    };
    // The renderer comes from the view, and each call on it must reach that same view.
    TopologyRenderer renderer = topology.getRenderer();
    NodeItem node = new NodeItem();
    EdgeItem edge = new EdgeItem();
    assertSame(layout, renderer.getLayout());
    // A null graphics context is passed, as the test view ignores it.
    renderer.drawNode(null, node);
    renderer.drawEdge(null, edge);
    assertEquals(Arrays.asList(node, edge), drawn);
  }
}
