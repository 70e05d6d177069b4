package app.graph;

import app.model.Node;

/**
 * The image row of a node; finished at its first advance.
 */
final class ImageRow implements RowSource {
  private final RowCollector owner;
  final Node node;

  ImageRow(RowCollector owner, Node node) {
    this.owner = owner;
    this.node = node;
  }

  public boolean advance() {
    owner.queued.add(this);
    return true;
  }
}
