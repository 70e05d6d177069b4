package app.graph;

public interface td {
}
