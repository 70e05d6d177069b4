package app.graph;

import javax.swing.JComponent;

/**
 * The layer a dispatcher adds to the canvas while it is active.
 */
final class FloatingLayer extends JComponent {

  static FloatingLayer install(JComponent canvas) {
    FloatingLayer layer = new FloatingLayer();
    canvas.add(layer);
    return layer;
  }

  void uninstall(JComponent canvas) {
    canvas.remove(this);
  }
}
