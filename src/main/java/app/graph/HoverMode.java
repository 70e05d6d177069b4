package app.graph;

import app.geom.Location;

/**
 * Does something where the pointer rests. A caller implements the delay and the hover, and
 * activates the listener from createListener on a view.
 */
public abstract class HoverMode {

  /**
   * The time in milliseconds the pointer must rest before a hover.
   */
  public abstract int getHoverDelay();

  /**
   * Called once with the world position where the pointer came to rest.
   */
  public abstract void hover(Location position);

  public InputTool createListener() {
    return new PositionDelayListener(this);
  }
}
