package app.graph;

/**
 * Watches a selection until it first holds an item.
 */
public class Layouter {
  SelectionWatcher watcher;

  public Layouter(Selection selection) {
    watcher = new SelectionWatcher(this);
    selection.addChangeListener(watcher);
  }

  static void setSelectionWatcher(Layouter layouter, SelectionWatcher watcher) {
    layouter.watcher = watcher;
  }
}
