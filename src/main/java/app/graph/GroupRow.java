package app.graph;

import java.util.List;

/**
 * Closes a group of nodes; finished once no label or image row of its nodes is left unfinished.
 */
final class GroupRow implements RowSource {
  private final RowCollector owner;
  final List nodes;

  GroupRow(RowCollector owner, List nodes) {
    this.owner = owner;
    this.nodes = nodes;
  }

  public boolean advance() {
    for (int i = 0; i < owner.rows.size(); i++) {
      Object row = owner.rows.get(i);
      if (row instanceof LabelRow && nodes.contains(((LabelRow) row).node)
          || row instanceof ImageRow && nodes.contains(((ImageRow) row).node)) {
        return false;
      }
    }
    owner.queued.add(this);
    return true;
  }
}
