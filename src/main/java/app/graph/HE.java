package app.graph;

public interface HE {
}
