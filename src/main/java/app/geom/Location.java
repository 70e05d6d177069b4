package app.geom;

/**
 * A point in world coordinates.
 */
public class Location {
  private final double x;
  private final double y;

  public Location(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
