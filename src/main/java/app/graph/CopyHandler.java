package app.graph;

public interface CopyHandler {
}
