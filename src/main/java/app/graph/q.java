package app.graph;

public interface q {
}
