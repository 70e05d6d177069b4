package app.graph;

public interface iV {
}
