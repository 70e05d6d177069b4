package app.graph;

public interface iC {
  /**
   * Called when a configuration is applied to the realizer, before configChanged and refresh.
   */
  void initialize(Realizer realizer);
}
