package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.model.Node;
import E.model.State;
import E.model.StateHolder;
import java.util.ArrayList;
import java.util.List;
import javax.swing.undo.UndoManager;
import org.junit.Test;

/**
 * Checks that a Layouter's SelectionWatcher detaches after the first add to the selection, and
 * that a StateCommand's undo and redo both set its stored state on the holder.
 */
public class SelectionAndUndoTest {

  @Test
  public void watcherLeavesOnTheFirstNonEmptySelection() {
    Selection selection = new Selection();
    Layouter layouter = new Layouter(selection);
    SelectionWatcher watcher = layouter.watcher;
    Node node = new Node(0);
    // Removing a node that was never selected leaves the watcher in place.
    selection.remove(node);
    assertSame(watcher, layouter.watcher);
    selection.add(node);
    // The first add clears the layouter's watcher.
    assertNull(layouter.watcher);
    // Detached: put back by hand, the watcher stays, as it no longer hears the selection.
    Layouter.setSelectionWatcher(layouter, watcher);
    selection.add(new Node(1));
    assertSame(watcher, layouter.watcher);
  }

  @Test
  public void undoAndRedoSetTheStoredState() {
    final List states = new ArrayList();
    State state = new State() { };
    UndoManager manager = new UndoManager();
    manager.addEdit(new StateCommand(new StateHolder() {
      public void setState(State given) {
        states.add(given);
      }
    }, state));
    manager.undo();
    manager.redo();
    // Undo and redo each call setState once, both with the same stored state.
    assertEquals(2, states.size());
    assertSame(state, states.get(0));
    assertSame(state, states.get(1));
  }
}
