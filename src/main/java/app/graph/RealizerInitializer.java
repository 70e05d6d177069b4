package app.graph;

public interface RealizerInitializer {
  /**
   * Called when a configuration is applied to the realizer, before configChanged and refresh.
   */
  void initialize(Realizer realizer);
}
