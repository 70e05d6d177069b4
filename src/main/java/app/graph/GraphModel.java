package app.graph;

import app.base.Item;
import app.model.Node;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the nodes created for each target, the group nodes and the visual of each item, and sends
 * a {@link GraphEvent} to its listeners on every change.
 */
public class GraphModel {
  private final Map parts = new HashMap();
  private final Set groupNodes = new HashSet();
  private final Map visuals = new HashMap();
  private final List listeners = new ArrayList();
  private int nodeCount;

  public GraphModel() {
  }

  /**
   * The parent is updated on every change of this model.
   */
  public GraphModel(Parent parent) {
    addGraphListener(new ParentNotifier(parent));
  }

  public void addGraphListener(GraphEventAdapter listener) {
    listeners.add(listener);
  }

  /**
   * Creates a node for the target; its index is the number of nodes created before it.
   */
  public Node createNode(Object target, boolean group) {
    Node node = new Node(nodeCount++);
    List part = (List) parts.get(target);
    if (part == null) {
      part = new ArrayList();
      parts.put(target, part);
    }
    part.add(node);
    if (group) {
      groupNodes.add(node);
    }
    fireEvent();
    return node;
  }

  public void setVisual(Item item, Object visual) {
    visuals.put(item, visual);
    fireEvent();
  }

  public Object getVisual(Item item) {
    return visuals.get(item);
  }

  /**
   * Returns the part holding the nodes created for the target.
   */
  public Object lookup(Object target) {
    return parts.get(target);
  }

  public Iterator nodes(Object part) {
    return ((List) part).iterator();
  }

  public boolean isGroupNode(Node node) {
    return groupNodes.contains(node);
  }

  private void fireEvent() {
    GraphEvent event = new GraphEvent(this);
    for (int i = 0; i < listeners.size(); i++) {
      ((GraphEventAdapter) listeners.get(i)).onEvent(event);
    }
  }
}
