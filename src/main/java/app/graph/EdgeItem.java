package app.graph;

public class EdgeItem {
}
