package app.graph;

public class LayoutInfo {
}
