/*
 * Reports every mouse release on its view to the owner through handleRelease(true), and does
 * nothing when the mouse enters.
 */
package app.graph;

import java.awt.event.MouseEvent;

public class ReleaseHandler extends InputTool {
    private final ToolOwner owner;

    public ReleaseHandler(ToolOwner owner, GraphView view) {
        super(view);
        this.owner = owner;
    }

    public void mouseReleased(MouseEvent e) {
        owner.handleRelease(true);
    }

    public void mouseEntered(MouseEvent e) {
    }
}
