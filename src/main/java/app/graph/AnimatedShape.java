package app.graph;

import java.awt.geom.Rectangle2D;

/**
 * The rectangle a {@link NodeAnimation} resizes, with the eased progress of its last step.
 */
final class AnimatedShape extends Rectangle2D.Double {
  double progress;

  AnimatedShape(NodeAnimation animation) {
  }
}
