package app.graph;

public interface tU {
}
