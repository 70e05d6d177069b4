package app.graph;

/**
 * Decorates an edge with a style from the shared {@link StyleRegistry}; it starts with the
 * registry's default style. A caller implements the refresh.
 */
public abstract class EdgeDecorator {
  private static final StyleRegistry registry = new StyleRegistry();
  private EdgeStyle style = registry.getDefaults();

  public static StyleRegistry getStyleRegistry() {
    return registry;
  }

  static EdgeStyle getStyle(EdgeDecorator decorator) {
    return decorator.style;
  }

  static void setStyle(EdgeDecorator decorator, EdgeStyle style) {
    decorator.style = style;
  }

  /**
   * Called after a new style is applied.
   */
  public abstract void refresh();
}
