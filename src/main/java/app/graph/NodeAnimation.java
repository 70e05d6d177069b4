/*
 * Animates a square marker centred on (centerX, centerY) for 500 ms. start wraps the shape in a
 * ShapeDrawable and adds it to the host view. advance eases progress and resizes the square
 * between 50 and 100 units. finish removes the drawable and clears the owner controller's current
 * animation, so start must come before finish.
 */
package app.graph;

import app.anim.Animation;
import java.awt.geom.AffineTransform;

class NodeAnimation implements Animation {
  private final AnimationController owner;
  GraphView host;
  double centerX;
  double centerY;
  double size;
  Drawable graphic;
  AnimatedShape shape;
  boolean shrinking;
  AffineTransform transform;

  NodeAnimation(AnimationController owner, GraphView host, boolean shrinking) {
    this.owner = owner;
    shape = new AnimatedShape(this);
    this.host = host;
    this.shrinking = shrinking;
  }

  @Override
  public void advance(double progress) {
    double size;
    // Ease-out: progress 1 stays 1, so a growing marker ends at 100.
    if (progress > 0) {
      // ease out: 1 - (1 - p)^4
      progress = 1.0 - (1 - progress) * (1 - progress) * (1 - progress) * (1 - progress);
    }
    // For example, raw progress 0.5 eases to 1 - 0.0625 = 0.9375, so a growing marker is 96.875
    // wide and a shrinking one is 53.125.
    if (shrinking) {
      size = 50.0 + 50.0 * (1.0 - progress);
    } else {
      size = 50.0 + 50.0 * progress; 
    }
    // The origin is offset by half the size on each step, so the square grows or shrinks around
    // the fixed centre.
    shape.setFrame(
        centerX - 0.5d * size, 
        centerY - 0.5d * size, 
        size, 
        size
      );
    shape.progress = progress;
  }

  @Override
  public void finish() {
    host.removeDrawable(graphic);
    AnimationController.setCurrentAnimation(owner, null);
  }

  @Override
  public void start() {
    graphic = new ShapeDrawable(host, shape);
    this.host.addDrawable(graphic);
  }

  @Override
  public long getDuration() {
    return 500L;
  }
}
