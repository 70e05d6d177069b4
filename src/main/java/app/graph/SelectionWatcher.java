/*
 * Waits for the Selection it listens to to become non-empty. Then it detaches itself from that
 * selection and clears the Layouter's watcher reference, so further changes to that selection no
 * longer reach it.
 */
package app.graph;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SelectionWatcher implements ChangeListener {
  private final Layouter owner;

  SelectionWatcher(Layouter layouter) {  this.owner = layouter; }
  
  public void stateChanged(ChangeEvent ev) {
    Selection selection = (Selection)ev.getSource();
    if (!selection.isEmpty()) {
      selection.removeChangeListener(this);
      Layouter.setSelectionWatcher(owner, null);
    }
  }
}
