package app.graph;

public interface H {
}
