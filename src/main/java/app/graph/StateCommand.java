/*
 * Undo and redo each set the captured state on the holder given at construction.
 */
package app.graph;

public class StateCommand extends UndoableCommand
{

public StateCommand(E.model.StateHolder holder, E.model.State state)
{
    this.state = state;
    owner = holder;
}

public void undo()
{
    owner.setState(state);
}

public void redo()
{
    owner.setState(state);
}

E.model.State state;
E.model.StateHolder owner;
}
