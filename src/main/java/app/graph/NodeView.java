package app.graph;

public interface NodeView {
}
