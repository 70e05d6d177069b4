package app.graph;

/**
 * Takes control back from a tool.
 */
public interface ToolOwner {
  void handleRelease(boolean released);
}
