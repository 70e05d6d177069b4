package app.graph;

/**
 * Realizes a node with a configuration from the shared {@link RealizerConfigs}; it starts with the
 * default configuration. A caller implements the reaction to a new configuration.
 */
public abstract class Realizer {
  private static final RealizerConfigs configs = new RealizerConfigs();
  RealizerConfig config = configs.getDefaultConfig();

  public static RealizerConfigs getConfigs() {
    return configs;
  }

  /**
   * Called after a new configuration is applied, before refresh.
   */
  public abstract void configChanged();

  public abstract void refresh();
}
