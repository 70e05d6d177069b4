package app.graph;

public interface HighlightHandler {
}
