/*
 * Callbacks that report mode changes, node selection and edge drops between nodes, and ask whether
 * an event or drop is allowed.
 */
package app.graph;

import app.model.Edge;
import app.model.Node;

interface InputCallbacks {
    void onModeChanged(int mode);

    boolean isEnabled(int event);

    void onDrop(Node target, Edge edge, Node source, int operation);

    boolean canDrop(Node target, Edge edge, Node source, int operation);

    void onSelect(Node node);
}
