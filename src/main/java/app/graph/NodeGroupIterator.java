/*
 * Turns the nodes that owner.model looks up for owner.target into rows on the owner's row list, a
 * few nodes per advance call. For each node taken it adds a label row and an image row. When the
 * node is a group node, all nodes gathered since the last flush, this one included, are first
 * emitted as a GroupRow. For example, nodes A, B (group) and C give GroupRow[A, B] before B's
 * rows, and a final GroupRow[C] once the nodes run out. Rows whose own advance reports them
 * finished are removed immediately.
 */
package app.graph;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.Node;

final class NodeGroupIterator implements RowSource {
    /**
     * After each flush a new list is assigned, so the list handed to a GroupRow is never added to
     * afterwards.
     */
    private ArrayList pendingGroup;
    private final Iterator nodeIterator;
    private final RowCollector owner;

    NodeGroupIterator(RowCollector owner) {
        this.owner = owner;
        this.nodeIterator = owner.model.nodes(owner.model.lookup(owner.target));
        this.pendingGroup = new ArrayList();
    }

    // Returns true once all nodes are consumed and this step added no rows.
    public boolean advance() {
        boolean bl = Flags.active;
        int rowsKept = 0;
        boolean hasMore;
        while (true) {
            if (nodeIterator.hasNext()) {
                // When Flags.active is false, nodes are taken only while the owner's queue is
                // empty. A queued item stops the loop with nodes still left, so the final group
                // flush is skipped and false is returned.
                hasMore = this.owner.queued.isEmpty();
                if (bl) {
                    break;
                }
                if (hasMore) {
                    Node node = (Node) this.nodeIterator.next();
                    // Progress follows the index of the node just taken.
                    this.owner.progress.set(node.getIndex());
                    this.pendingGroup.add(node);
                    if (this.owner.model.isGroupNode(node) && !this.pendingGroup.isEmpty()) {
                        GroupRow groupedNodes = new GroupRow(this.owner, this.pendingGroup);
                        this.owner.rows.add(groupedNodes);
                        ++rowsKept;
                        this.pendingGroup = new ArrayList();
                    }
                    LabelRow label = new LabelRow(this.owner, node);
                    int labelIndex = this.owner.rows.size();
                    this.owner.rows.add(label);
                    ++rowsKept;
                    ImageRow images = new ImageRow(this.owner, node);
                    int imagesIndex = this.owner.rows.size();
                    this.owner.rows.add(images);
                    ++rowsKept;
                    // A row whose advance returns true is finished and removed at once.
                    // rowsKept counts only the rows this call leaves in place.
                    if (!images.advance()) continue;
                    this.owner.rows.remove(imagesIndex);
                    --rowsKept;
                    // The label row is advanced only if the image row finished and the queue is
                    // still empty.
                    if (!this.owner.queued.isEmpty() || !label.advance()) continue;
                    this.owner.rows.remove(labelIndex);
                    if (--rowsKept <= 0 || !this.owner.queued.isEmpty()) continue;
                    // When rows from this call remain and the queue is empty, the row now last in
                    // the list gets one advance and is removed if it finishes.
                    int removeIndex = this.owner.rows.size() - 1;
                    RowSource source = (RowSource) this.owner.rows.get(removeIndex);
                    if (!source.advance()) continue;
                    this.owner.rows.remove(removeIndex);
                    --rowsKept;
                    if (!bl) continue;
                }
            }
            hasMore = nodeIterator.hasNext();
            break;
        }
        // Once the nodes are exhausted, any leftover pending nodes are flushed as a final
        // GroupRow, which is dropped at once if its first advance finishes.
        if (!hasMore && !this.pendingGroup.isEmpty()) {
            GroupRow groupedNodes = new GroupRow(this.owner, this.pendingGroup);
            int groupIndex = this.owner.rows.size();
            this.owner.rows.add(groupedNodes);
            ++rowsKept;
            if (groupedNodes.advance()) {
                this.owner.rows.remove(groupIndex);
                --rowsKept;
            }
            this.pendingGroup = new ArrayList();
        }
        return !nodeIterator.hasNext() && rowsKept == 0;
    }
}
