package app.graph;

/**
 * The handlers of a named edge style.
 */
final class EdgeStyle {
  final String name;
  PaintHandler paintHandler;
  ArrowHandler arrowHandler;
  LabelHandler labelHandler;
  HitTestHandler hitTestHandler;
  BoundsHandler boundsHandler;
  PathCalculator pathCalculator;
  IntersectionHandler intersectionHandler;
  PortHandler portHandler;
  SelectionPaintHandler selectionPaintHandler;
  ContainsHandler containsHandler;
  BendHandler bendHandler;
  HighlightHandler highlightHandler;
  CopyHandler copyHandler;
  StyleChangeHandler styleChangeHandler;
  SnapHandler snapHandler;
  ClipHandler clipHandler;

  EdgeStyle(String name) {
    this.name = name;
  }
}
