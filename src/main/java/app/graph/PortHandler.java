package app.graph;

public interface PortHandler {
}
