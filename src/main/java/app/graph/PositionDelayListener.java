/*
 * Stores the latest pointer position and restarts a one-shot Swing timer on each move, so the
 * timer fires only after the pointer has rested for the owner's hover delay. The delay is read
 * once in the constructor, so later changes to the owner's hover delay are not picked up. Static
 * accessors expose the position and owner, and setPosition returns the value it stores.
 */
package app.graph;

import javax.swing.Timer;

import app.geom.Location;

class PositionDelayListener extends InputTool {
    private Location position;
    private final Timer delayTimer;
    private final HoverMode owner;

    PositionDelayListener(HoverMode owner) {
        this.owner = owner;
        this.delayTimer = new Timer(owner.getHoverDelay(), new HoverTimerAction(this));
        this.delayTimer.setRepeats(false);
    }

    public void mouseMoved(double x, double y) {
        super.mouseMoved(x, y);
        this.position = new Location(x, y);
        this.delayTimer.restart();
    }

    static Location getPosition(PositionDelayListener listener) {
        return listener.position;
    }

    static HoverMode getOwner(PositionDelayListener listener) {
        return listener.owner;
    }

    static Location setPosition(PositionDelayListener listener, Location value) {
        listener.position = value;
        return value;
    }
}
