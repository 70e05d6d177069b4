package app.graph;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds the rows for the nodes of a target and hands them out as they are finished.
 */
public class RowCollector {
  final GraphModel model;
  final Object target;
  /** Finished rows, waiting for the reader. */
  final Queue queued = new ArrayDeque();
  /** The index of the last node taken. */
  final AtomicInteger progress = new AtomicInteger();
  /** Rows that are not finished yet. */
  final List rows = new ArrayList();
  private final NodeGroupIterator iterator;
  private boolean done;

  public RowCollector(GraphModel model, Object target) {
    this.model = model;
    this.target = target;
    this.iterator = new NodeGroupIterator(this);
  }

  /**
   * Returns the next finished row, or null once the node iterator is done and every row is read.
   * Unfinished rows each get one advance, in order, before the iterator takes another node.
   */
  public RowSource next() {
    while (queued.isEmpty() && !done) {
      if (rows.isEmpty()) {
        done = iterator.advance();
      } else {
        for (int i = 0; i < rows.size();) {
          if (((RowSource) rows.get(i)).advance()) {
            rows.remove(i);
          } else {
            i++;
          }
        }
      }
    }
    return (RowSource) queued.poll();
  }
}
