package app.graph;

/**
 * A row that is built in steps.
 */
public interface RowSource {
  /**
   * Takes one step; returns true when the row is finished.
   */
  boolean advance();
}
