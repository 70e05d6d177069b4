package app.graph;

public interface Id {
}
