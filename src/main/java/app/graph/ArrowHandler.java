package app.graph;

public interface ArrowHandler {
}
