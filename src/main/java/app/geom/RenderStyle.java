package app.geom;

/**
 * The style an item is painted with.
 */
public class RenderStyle {
}
