package app.graph;

public interface LabelHandler {
}
