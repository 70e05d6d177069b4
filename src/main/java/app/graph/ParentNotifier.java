/*
 * Calls update on the given parent each time onEvent receives an event.
 */
package app.graph;

class ParentNotifier extends GraphEventAdapter
{

ParentNotifier(Parent parent)
{
    this.parent = parent;
}

public void onEvent(GraphEvent event)
{
    parent.update();
}

private final Parent parent;
}
