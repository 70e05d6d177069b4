package app.graph;

public interface Os {
}
