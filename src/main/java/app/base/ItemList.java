package app.base;

import java.util.ArrayList;

/**
 * A list of items that is walked with a {@link Cursor}.
 */
public class ItemList extends ArrayList {

  public Cursor cursor() {
    return new Cursor(this);
  }
}
