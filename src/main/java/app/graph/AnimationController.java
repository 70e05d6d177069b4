package app.graph;

import app.anim.Animation;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.Timer;

/**
 * Plays node marker animations on a view, one current animation at a time.
 */
public class AnimationController {
  private final GraphView view;
  Animation current;

  public AnimationController(GraphView view) {
    this.view = view;
  }

  static void setCurrentAnimation(AnimationController controller, Animation animation) {
    controller.current = animation;
  }

  /**
   * Grows (or shrinks) a marker centred on (centerX, centerY).
   */
  public void start(double centerX, double centerY, boolean shrinking) {
    NodeAnimation animation = new NodeAnimation(this, view, shrinking);
    animation.centerX = centerX;
    animation.centerY = centerY;
    setCurrentAnimation(this, animation);
    play(animation);
  }

  private void play(final Animation animation) {
    animation.start();
    final long begin = System.currentTimeMillis();
    final Timer timer = new Timer(20, null);
    timer.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        double progress = Math.min(1.0, (System.currentTimeMillis() - begin) / (double) animation.getDuration());
        animation.advance(progress);
        view.repaint();
        if (progress == 1.0) {
          timer.stop();
          animation.finish();
        }
      }
    });
    timer.start();
  }
}
