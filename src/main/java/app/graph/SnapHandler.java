package app.graph;

public interface SnapHandler {
}
