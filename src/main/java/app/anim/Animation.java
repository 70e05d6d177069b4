package app.anim;

/**
 * Something that runs for a while: started once, advanced with a progress from 0 to 1, then
 * finished.
 */
public interface Animation {
  void start();

  void advance(double progress);

  void finish();

  /**
   * The duration in milliseconds.
   */
  long getDuration();
}
