import app.geom.Location;
import app.graph.AnimationController;
import app.graph.EdgeDecorator;
import app.graph.FloatingMouseDispatcher;
import app.graph.GraphView;
import app.graph.HoverMode;
import app.graph.InputTool;
import app.graph.Realizer;
import app.graph.RealizerConfigs;
import app.graph.ReleaseHandler;
import app.graph.ShapeDrawable;
import app.graph.StateCommand;
import app.graph.StyleRegistry;
import app.graph.RealizerInitializer;
import com.intellij.ide.E.H.k1;
import com.intellij.ide.E.H.kc;
import com.intellij.ide.E.H.ks;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.undo.UndoManager;

/**
 * Uses the library as a caller would, headless, and prints what each step produced.
 * Run after the build: java -Djava.awt.headless=true -cp target/classes examples/Example.java
 */
public class Example {

  public static void main(String[] args) throws Exception {
    // A view with two drawables, painted into an image.
    final GraphView view = new GraphView();
    view.setSize(300, 300);
    view.setForeground(java.awt.Color.BLACK);
    view.addDrawable(new ShapeDrawable(view, new Rectangle(10, 10, 40, 40)));
    view.addDrawable(new ShapeDrawable(view, new Rectangle(100, 60, 20, 20)));
    BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB);
    view.paint(image.createGraphics());
    System.out.println("view painted both drawables: " + (image.getRGB(10, 10) != 0 && image.getRGB(100, 60) != 0));

    // A floating button over the view, reached through the dispatcher.
    JPanel panel = new JPanel(null);
    panel.setBounds(0, 0, 80, 40);
    JButton button = new JButton("OK");
    button.setBounds(10, 10, 60, 20);
    panel.add(button);
    button.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        System.out.println("button: entered at " + e.getX() + "," + e.getY());
      }
    });
    button.addActionListener(e -> System.out.println("button: action performed"));
    FloatingMouseDispatcher dispatcher = new FloatingMouseDispatcher();
    dispatcher.addFloating(panel, AffineTransform.getTranslateInstance(200, 200));
    dispatcher.setActiveView(view);
    dispatcher.activate(true);
    send(view, MouseEvent.MOUSE_MOVED, 215, 215, 0);
    send(view, MouseEvent.MOUSE_PRESSED, 215, 215, MouseEvent.BUTTON1);
    send(view, MouseEvent.MOUSE_RELEASED, 215, 215, MouseEvent.BUTTON1);
    dispatcher.activate(false);

    // A hover: the mode hears where the pointer came to rest.
    final InputTool hover = new HoverMode() {
      public int getHoverDelay() {
        return 100;
      }

      public void hover(Location position) {
        System.out.println("hover at " + position.getX() + "," + position.getY());
      }
    }.createListener();
    SwingUtilities.invokeAndWait(() -> {
      hover.setActiveView(view);
      hover.activate(true);
      send(view, MouseEvent.MOUSE_MOVED, 40, 50, 0);
    });
    Thread.sleep(400);

    // A growing node marker on a view of its own, seen while it runs and after it ends.
    final GraphView markerView = new GraphView();
    markerView.setSize(200, 200);
    SwingUtilities.invokeAndWait(() -> new AnimationController(markerView).start(100, 100, false));
    Thread.sleep(200);
    System.out.println("marker pixels while running: " + drawnPixels(markerView));
    Thread.sleep(800);
    System.out.println("marker pixels after it ended: " + drawnPixels(markerView));

    // An edge style registered and applied.
    StyleRegistry styles = EdgeDecorator.getStyleRegistry();
    styles.addStyle("plain", styles.createDefaultHandlers());
    EdgeDecorator decorator = new EdgeDecorator() {
      public void refresh() {
        System.out.println("edge decorator refreshed");
      }
    };
    styles.applyStyle(decorator, "plain");
    System.out.println("edge styles: " + styles.getStyleNames());

    // A node configuration registered and applied.
    RealizerConfigs configs = Realizer.getConfigs();
    Map parts = configs.createMap();
    parts.put(RealizerInitializer.class, (RealizerInitializer) realizer -> System.out.println("realizer initialized"));
    configs.addConfig("round", parts);
    configs.applyConfig(new Realizer() {
      public void configChanged() {
        System.out.println("realizer config changed");
      }

      public void refresh() {
        System.out.println("realizer refreshed");
      }
    }, "round");
    System.out.println("node configurations: " + configs.getConfigNames());

    // Two keys linked.
    new ks();
    kc key = k1.a(987654321987L, 123456789123L, null);
    System.out.println("keys linked; mixing into both returned " + key.a(42L));

    // A release on a view hands control back to the tool's owner.
    GraphView releaseView = new GraphView();
    ReleaseHandler release = new ReleaseHandler(
        released -> System.out.println("owner handed back " + released), releaseView);
    release.activate(true);
    send(releaseView, MouseEvent.MOUSE_RELEASED, 50, 50, MouseEvent.BUTTON1);

    // A state command undone and redone; each sets the holder to the stored state.
    UndoManager undo = new UndoManager();
    E.model.State stored = new E.model.State() {
      public String toString() {
        return "stored state";
      }
    };
    undo.addEdit(new StateCommand(state -> System.out.println("holder set to " + state), stored));
    undo.undo();
    undo.redo();
    System.exit(0);
  }

  private static int drawnPixels(GraphView view) {
    BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_ARGB);
    view.paint(image.createGraphics());
    int count = 0;
    for (int x = 0; x < image.getWidth(); x++) {
      for (int y = 0; y < image.getHeight(); y++) {
        count += image.getRGB(x, y) != 0 ? 1 : 0;
      }
    }
    return count;
  }

  private static void send(GraphView view, int id, int x, int y, int button) {
    view.dispatchEvent(new MouseEvent(view, id, System.currentTimeMillis(),
        button == 0 ? 0 : MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, button));
  }
}
