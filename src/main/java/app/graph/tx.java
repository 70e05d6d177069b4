package app.graph;

public interface tx {
}
