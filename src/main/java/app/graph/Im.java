package app.graph;

public interface Im {
}
