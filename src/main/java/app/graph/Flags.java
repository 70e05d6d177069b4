package app.graph;

final class Flags {
  /**
   * Stays false.
   */
  static boolean active;
}
