package app.graph;

import app.model.Node;

/**
 * The label row of a node; finished at its first advance.
 */
final class LabelRow implements RowSource {
  private final RowCollector owner;
  final Node node;

  LabelRow(RowCollector owner, Node node) {
    this.owner = owner;
    this.node = node;
  }

  public boolean advance() {
    owner.queued.add(this);
    return true;
  }
}
