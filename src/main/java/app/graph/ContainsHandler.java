package app.graph;

public interface ContainsHandler {
}
