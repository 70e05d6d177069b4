package app.graph;

public interface Hu {
}
