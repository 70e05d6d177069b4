package app.base;

/**
 * Walks an {@link ItemList} from its first element to its last.
 */
public class Cursor {
  private final ItemList list;
  private int index;

  Cursor(ItemList list) {
    this.list = list;
  }

  public boolean ok() {
    return index < list.size();
  }

  public void next() {
    index++;
  }

  public Object current() {
    return list.get(index);
  }
}
