package app.graph;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Takes the listener's rested position and hands it to its hover mode.
 */
final class HoverTimerAction implements ActionListener {
  private final PositionDelayListener listener;

  HoverTimerAction(PositionDelayListener listener) {
    this.listener = listener;
  }

  public void actionPerformed(ActionEvent e) {
    PositionDelayListener.getOwner(listener).hover(PositionDelayListener.getPosition(listener));
    PositionDelayListener.setPosition(listener, null);
  }
}
