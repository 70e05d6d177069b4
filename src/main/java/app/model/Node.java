/*
 * Immutable Item that holds only the integer index it was constructed with.
 */
package app.model;

import app.base.Item;

public class Node implements Item {
  private final int index;

  public Node(int index) {
    this.index = index;
  }

  public int getIndex() {
    return index;
  }
}
