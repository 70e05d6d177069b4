package app.graph;

public interface ClipHandler {
}
