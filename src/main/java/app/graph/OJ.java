package app.graph;

public interface OJ {
}
