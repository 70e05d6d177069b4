/*
 * Routes mouse events from a graph view's canvas to Swing components registered as floating
 * entries, each placed by an AffineTransform. Each mouse handler first recomputes the hover target
 * from the event position, sending synthetic exit and enter events when it changes. It then
 * dispatches the event to the hover or press target, refreshes the view cursor, and passes the
 * event to an optional delegate tool. The press target is captured on the first press and held
 * until as many releases have arrived. The dispatching flag is raised while dispatchCopy runs, so
 * the exit and wheel handlers ignore events that arrive during it.
 */
package app.graph;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public final class FloatingMouseDispatcher extends InputTool implements MouseWheelListener {
    /**
     * Counts presses that arrived over a hover target, minus releases, and pressTarget is kept
     * while it stays above zero. For example, two buttons pressed over the same target give 2; the
     * first release leaves 1 and keeps the target, and the second gives 0 and clears it.
     */
    private int pressDepth;
    /**
     * Cursor last sent to the view, compared by reference so setViewCursor is called only when the
     * chosen cursor changes.
     */
    private Cursor lastCursor;
    private MouseTarget hoverTarget;
    private MouseTarget pressTarget;
    private InputTool delegate;
    private FloatingLayer floatingHost;
    /**
     * Entries are checked in the order they were added, so where entries overlap the earliest
     * match wins.
     */
    private List floatingEntries;
    /**
     * True only while dispatchCopy is running.
     */
    private boolean dispatching;

    public FloatingMouseDispatcher() {
        this(null);
    }

    /**
     * Auto focus is turned off for both this tool and the delegate.
     */
    public FloatingMouseDispatcher(InputTool delegate) {
        this.floatingEntries = new ArrayList();
        this.delegate = delegate;
        if (this.delegate != null) {
            this.delegate.setAutoFocus(false);
        }
        setAutoFocus(false);
    }

    public void addFloating(JComponent component, AffineTransform transform) {
        // No duplicate check is made, so adding the same component twice creates two entries.
        floatingEntries.add(new FloatingComponent(component, transform));
    }

    public void removeFloating(JComponent component) {
        // The entry is found through the component's client property; if the list does not hold
        // it, the list and the property are left unchanged.
        FloatingComponent entry = (FloatingComponent) component.getClientProperty("FloatingJComponent.Instance");
        if (floatingEntries.remove(entry)) {
            component.putClientProperty("FloatingJComponent.Instance", null);
        }
    }

    public void activate(boolean activate) {
        super.activate(activate);
        // On activation the floating layer is installed on the canvas, and when Flags.active is
        // false the method stops here and keeps it. Otherwise, including every deactivation, the
        // targets, remembered cursor and press depth are reset and the layer is removed.
        if (activate) {
            floatingHost = FloatingLayer.install(view.getCanvasComponent());
            if (!Flags.active) {
                return;
            }
        }
        hoverTarget = null;
        pressTarget = null;
        lastCursor = null;
        pressDepth = 0;
        if (floatingHost != null) {
            floatingHost.uninstall(view.getCanvasComponent());
            floatingHost = null;
        }
    }

    public void mouseMoved(MouseEvent event) {
        updateHoverTarget(event);
        if (hoverTarget != null) {
            hoverTarget.dispatch(event);
        }
        updateCursor();
        // A floating component that consumes the event keeps the delegate from also reacting to
        // it.
        if (delegate != null && !event.isConsumed()) {
            delegate.mouseMoved(event);
        }
    }

    public void mouseReleased(MouseEvent event) {
        updateHoverTarget(event);
        if (pressDepth > 0) {
            if (pressTarget != null) {
                // The release goes to the press target even if the pointer has left it, so a drag
                // that ends elsewhere is still completed.
                pressTarget.dispatch(event);
            }
            pressDepth--;
            if (pressDepth == 0) {
                pressTarget = null;
            }
        }
        updateCursor();
        if (delegate != null && !event.isConsumed()) {
            delegate.mouseReleased(event);
        }
    }

    public void mouseDragged(MouseEvent event) {
        updateHoverTarget(event);
        // Drags go only to the press target, never to whatever is under the pointer.
        if (pressTarget != null) {
            pressTarget.dispatch(event);
        }
        updateCursor();
        if (delegate != null && !event.isConsumed()) {
            delegate.mouseDragged(event);
        }
    }

    public void mousePressed(MouseEvent event) {
        updateHoverTarget(event);
        if (hoverTarget != null) {
            // Only the first press of an overlapping sequence picks the target; later presses
            // follow it even if the hover target has changed.
            if (pressDepth == 0) {
                pressTarget = hoverTarget;
            }
            pressDepth++;
            pressTarget.dispatch(event);
        }
        updateCursor();
        if (delegate != null && !event.isConsumed()) {
            delegate.mousePressed(event);
        }
    }

    public void mouseClicked(MouseEvent event) {
        updateHoverTarget(event);
        boolean handled = false;
        // Because AWT sends the click after the release, and the last release already cleared the
        // press target, a single click normally reaches the hover target. When Flags.active is
        // false, a click that still finds a press target goes only to that target.
        if (pressTarget != null) {
            pressTarget.dispatch(event);
            handled = !Flags.active;
        }
        if (!handled && hoverTarget != null) {
            hoverTarget.dispatch(event);
        }
        updateCursor();
        if (delegate != null && !event.isConsumed()) {
            delegate.mouseClicked(event);
        }
    }

    public void mouseEntered(MouseEvent event) {
        updateHoverTarget(event);
        updateCursor();
        // Unlike the other handlers, entry and exit reach the delegate whether or not the event
        // was consumed.
        if (delegate != null) {
            delegate.mouseEntered(event);
        }
    }

    public void mouseExited(MouseEvent event) {
        // Exits that arrive while a copy is being dispatched are ignored, so the hover target is
        // not dropped by an event raised during its own dispatch.
        if (!dispatching) {
            if (hoverTarget != null) {
                hoverTarget.dispatch(event);
                view.setToolTipText(null);
                hoverTarget = null;
            }
            updateCursor();
            if (delegate != null) {
                delegate.mouseExited(event);
            }
        }
    }

    private void updateCursor() {
        boolean bl = Flags.active;
        Cursor cursor;
        // When Flags.active is false, a press target's cursor takes priority over the hover
        // target's, and null is chosen when neither exists. Null is still passed to the view
        // whenever it differs from the last cursor.
        choose: {
            if (pressTarget != null) {
                cursor = pressTarget.getCursor();
                if (!bl) {
                    break choose;
                }
            }
            if (hoverTarget != null) {
                cursor = hoverTarget.getCursor();
                if (bl) {
                    cursor = null;
                }
            } else {
                cursor = null;
            }
        }
        if (cursor != lastCursor) {
            view.setViewCursor(cursor);
            lastCursor = cursor;
        }
    }

    private MouseTarget findTarget(MouseEvent event, MouseTarget current) {
        boolean bl = Flags.active;
        // Event coordinates are converted with toWorldX and toWorldY before each entry is asked
        // for the component at that point. When Flags.active is true the loop body runs once, so
        // only the first entry is checked.
        if (!floatingEntries.isEmpty()) {
            int n = 0;
            do {
                if (n >= floatingEntries.size()) {
                    return null;
                }
                FloatingComponent entry = (FloatingComponent) floatingEntries.get(n);
                JComponent component = entry.componentAt(toWorldX(event.getX()), toWorldY(event.getY()));
                if (component != null) {
                    // Returning the existing target for the same component keeps the identity
                    // check in updateHoverTarget from sending a needless exit and enter pair.
                    if (current instanceof FloatingTarget && current.getComponent() == component) {
                        return current;
                    }
                    return new FloatingTarget(this, entry, component);
                }
                ++n;
            } while (!bl);
        }
        return null;
    }

    // Descends to the deepest child at the given point, translating the point into each child's coordinates.
    static final JComponent componentAt(JComponent component, int x, int y) {
        boolean bl = Flags.active;
        Component current = component;
        while (true) {
            Component child;
            int n;
            // Reaching a component whose getComponentAt returns itself ends the descent. That
            // component is returned if it is a JComponent, and null is returned if it is not.
            if (current == (child = current.getComponentAt(x, y))) {
                n = current instanceof JComponent ? 1 : 0;
                if (!bl) {
                    if (n != 0) {
                        return (JComponent) current;
                    }
                    return null;
                }
            } else {
                if (child == null) {
                    return null;
                }
                // Example: the point (50, 40) in a panel holding a child at (30, 20) continues as
                // (20, 20) inside that child. A point that lies on no component gives null.
                n = y - child.getY();
                x -= child.getX();
            }
            y = n;
            current = child;
        }
    }

    private void updateHoverTarget(MouseEvent event) {
        MouseTarget newTarget = findTarget(event, hoverTarget);
        // Targets are compared by reference, which is why findTarget reuses the current one for
        // the same component.
        if (newTarget != hoverTarget) {
            if (hoverTarget != null) {
                hoverTarget.dispatch(event, MouseEvent.MOUSE_EXITED);
            }
            // The tooltip is cleared on every target change, so one from the previous target does
            // not remain.
            view.setToolTipText(null);
            hoverTarget = newTarget;
            if (hoverTarget != null) {
                hoverTarget.dispatch(event, MouseEvent.MOUSE_ENTERED);
            }
        }
    }

    public void mouseWheelMoved(MouseWheelEvent event) {
        // Wheel events go only to the hover target and are never passed to the delegate.
        if (!dispatching && hoverTarget != null) {
            hoverTarget.dispatch(event);
        }
    }

    public void setActiveView(GraphView view) {
        super.setActiveView(view);
        // Keeps the delegate bound to the same view as this tool.
        if (delegate != null) {
            delegate.setActiveView(view);
        }
    }

    // Re-dispatches a copy of the event to the given component and passes back its consumption.
    protected void dispatchCopy(Component target, MouseEvent event, int x, int y, int type) {
        // The old flag is saved and restored in finally, so a nested call keeps the outer call's
        // flag and an exception cannot leave it set.
        boolean previous = dispatching;
        dispatching = true;
        try {
            MouseEvent copy;
            build: {
                // Wheel events are rebuilt as MouseWheelEvent so the scroll type, amount and
                // rotation survive. This copy is kept only when Flags.active is false.
                if (event instanceof MouseWheelEvent) {
                    MouseWheelEvent wheelEvent = (MouseWheelEvent) event;
                    copy = new MouseWheelEvent(
                            target, type, event.getWhen(), event.getModifiers(),
                            x, y, event.getClickCount(), event.isPopupTrigger(),
                            wheelEvent.getScrollType(), wheelEvent.getScrollAmount(),
                            wheelEvent.getWheelRotation());
                    if (!Flags.active) {
                        break build;
                    }
                }
                copy = new MouseEvent(
                        target, type, event.getWhen(), event.getModifiers(),
                        x, y, event.getClickCount(), event.isPopupTrigger());
            }
            target.dispatchEvent(copy);
            // The tooltip is read from the copy so the component sees the point in its own
            // coordinates.
            if ((type == MouseEvent.MOUSE_MOVED || type == MouseEvent.MOUSE_ENTERED) && target instanceof JComponent) {
                String tooltip = ((JComponent) target).getToolTipText(copy);
                view.setToolTipText(tooltip);
            }
            // Passing consumption back to the original event is what stops the mouse handlers from
            // forwarding it to the delegate.
            if (copy.isConsumed() && !event.isConsumed()) {
                event.consume();
            }
        } finally {
            dispatching = previous;
        }
    }
}
