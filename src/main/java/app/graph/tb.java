package app.graph;

public interface tb {
}
