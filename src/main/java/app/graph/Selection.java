package app.graph;

import app.base.Item;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A set of selected items that tells its listeners of every add and remove.
 */
public class Selection {
  private final Set items = new LinkedHashSet();
  private final List listeners = new ArrayList();

  public boolean isEmpty() {
    return items.isEmpty();
  }

  public void add(Item item) {
    items.add(item);
    fireChange();
  }

  public void remove(Item item) {
    items.remove(item);
    fireChange();
  }

  public void addChangeListener(ChangeListener listener) {
    listeners.add(listener);
  }

  public void removeChangeListener(ChangeListener listener) {
    listeners.remove(listener);
  }

  // Listeners may remove themselves, so a copy is walked.
  private void fireChange() {
    ChangeEvent event = new ChangeEvent(this);
    Object[] current = listeners.toArray();
    for (int i = 0; i < current.length; i++) {
      ((ChangeListener) current[i]).stateChanged(event);
    }
  }
}
