package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.model.Node;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * Checks RowCollector, which walks the model's nodes for a target and yields an image row and a
 * label row per node, plus a group row after each node created with true, holding the nodes since
 * the previous group, and one after the last node.
 */
public class RowCollectorTest {
  private final GraphModel model = new GraphModel();
  private final Object target = new Object();

  /**
   * Names a row by kind and node index; a group lists each member's index, so nodes 0, 1 and 2
   * give "group012".
   */
  private String name(RowSource row) {
    if (row instanceof ImageRow) {
      return "image" + ((ImageRow) row).node.getIndex();
    }
    if (row instanceof LabelRow) {
      return "label" + ((LabelRow) row).node.getIndex();
    }
    StringBuffer name = new StringBuffer("group");
    for (int i = 0; i < ((GroupRow) row).nodes.size(); i++) {
      name.append(((Node) ((GroupRow) row).nodes.get(i)).getIndex());
    }
    return name.toString();
  }

  private List readAll(RowCollector collector) {
    List names = new ArrayList();
    // Pulls rows until next returns null.
    for (RowSource row = collector.next(); row != null; row = collector.next()) {
      names.add(name(row));
    }
    return names;
  }

  @Test
  public void rowsComeOutNodeByNodeWithTheirGroups() {
    model.createNode(target, false);
    model.createNode(target, false);
    // Passing true closes a group, so nodes 0 to 2 form group012 after node 2's rows.
    model.createNode(target, true);
    // Node 3 is last and does not close a group, yet still gets its own group3.
    model.createNode(target, false);
    RowCollector collector = new RowCollector(model, target);
    assertEquals(Arrays.asList("image0", "label0", "image1", "label1", "image2", "label2",
        "group012", "image3", "label3", "group3"), readAll(collector));
    // The progress counter reads 3 after the four nodes.
    assertEquals(3, collector.progress.get());
    // Once exhausted, next keeps returning null.
    assertNull(collector.next());
  }

  @Test
  public void groupRowWaitsForTheRowsOfItsNodes() {
    model.createNode(target, false);
    model.createNode(target, true);
    RowCollector collector = new RowCollector(model, target);
    assertEquals("image0", name(collector.next()));
    assertEquals("label0", name(collector.next()));
    // Stops right after node 1's image row.
    assertEquals("image1", name(collector.next()));
    // The group closed by node 1 is built but not finished while node 1's label is open.
    assertEquals(2, collector.rows.size());
    assertEquals("group01", name((RowSource) collector.rows.get(0)));
    // A last group node leaves no leftover group.
    assertEquals(Arrays.asList("label1", "group01"), readAll(collector));
  }
}
