package app.graph;

public interface Np {
}
