package app.graph;

public interface StyleChangeHandler {
  /**
   * Called when a style is applied to the decorator, before it refreshes.
   */
  void styleChanged(EdgeDecorator decorator);
}
