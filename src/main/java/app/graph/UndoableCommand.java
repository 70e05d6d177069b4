package app.graph;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * A command an undo manager can undo and redo.
 */
public abstract class UndoableCommand extends AbstractUndoableEdit {
}
