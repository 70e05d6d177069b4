package app.graph;

public interface HitTestHandler {
}
