package app.graph;

public interface PaintHandler {
}
