package app.graph;

public interface tz {
}
