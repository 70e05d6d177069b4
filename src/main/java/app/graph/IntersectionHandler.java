package app.graph;

public interface IntersectionHandler {
}
