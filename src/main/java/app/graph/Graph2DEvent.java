package app.graph;

public class Graph2DEvent {
}
