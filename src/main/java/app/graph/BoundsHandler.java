package app.graph;

public interface BoundsHandler {
}
