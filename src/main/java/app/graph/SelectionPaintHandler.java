package app.graph;

public interface SelectionPaintHandler {
}
