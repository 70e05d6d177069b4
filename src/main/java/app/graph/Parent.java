package app.graph;

/**
 * Updated on every change of the model it is given to.
 */
public interface Parent {
  void update();
}
