/*
 * Keeps named edge styles. Each style is an EdgeStyle built from a map that goes from a handler
 * interface class to a handler instance. addStyle checks and registers a style, getHandler reads
 * one handler of a named style, and applyStyle switches an EdgeDecorator to a registered style,
 * notifies that style's change handler and refreshes the decorator. styleNames is a read-only view
 * over the keys of the same map, so it follows every add and remove. A DEFAULT style with default
 * bend and path handlers is held apart from that map.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Class encapsulating style lookup resolution for EdgeDecorator instances.
 */
public final class StyleRegistry {
  /**
   * Maps a style name to its EdgeStyle; a new style under an existing name replaces the old one.
   */
  Map styles;
  Set styleNames;
  // set of default handler implementations and initial style
  private final EdgeStyle defaults = new EdgeStyle("DEFAULT");
  
  StyleRegistry() {
    defaults.bendHandler = new DefaultBendHandler();
    defaults.pathCalculator = new DefaultPathCalculator();
    styles = new HashMap();
    // This is a view, not a copy: later puts and removes on styles show through it, and callers
    // cannot change it.
    styleNames = Collections.unmodifiableSet(styles.keySet());
  }

  /**
   * Returns a new map on each call that holds the two handlers addStyle requires, so a caller can
   * add more handlers to it and pass it on without touching another caller's map.
   */
  public Map createDefaultHandlers() {
    Map defaultHandlers = new HashMap();
    // default handler implementations
    defaultHandlers.put(BendHandler.class, new DefaultBendHandler());
    defaultHandlers.put(PathCalculator.class, new DefaultPathCalculator());
    return defaultHandlers;
  }

  /**
   * Every handler field is read from handlers by its interface class, and missing keys leave the
   * field null. Both checks run before the put, so a map lacking a PathCalculator or a BendHandler
   * throws and leaves the registry unchanged.
   */
  public void addStyle(String name, Map handlers) {
    EdgeStyle style = new EdgeStyle(name);
    style.paintHandler = (PaintHandler)handlers.get(PaintHandler.class);
    style.arrowHandler = (ArrowHandler)handlers.get(ArrowHandler.class);
    style.labelHandler = (LabelHandler)handlers.get(LabelHandler.class);
    style.hitTestHandler = (HitTestHandler)handlers.get(HitTestHandler.class);
    style.boundsHandler = (BoundsHandler)handlers.get(BoundsHandler.class);
    style.pathCalculator = (PathCalculator)handlers.get(PathCalculator.class);
    style.intersectionHandler = (IntersectionHandler)handlers.get(IntersectionHandler.class);
    style.portHandler = (PortHandler)handlers.get(PortHandler.class);
    style.selectionPaintHandler = (SelectionPaintHandler)handlers.get(SelectionPaintHandler.class);
    style.containsHandler = (ContainsHandler)handlers.get(ContainsHandler.class);

    style.bendHandler = (BendHandler)handlers.get(BendHandler.class);
    style.highlightHandler = (HighlightHandler)handlers.get(HighlightHandler.class);
    style.copyHandler = (CopyHandler)handlers.get(CopyHandler.class);
    style.styleChangeHandler = (StyleChangeHandler)handlers.get(StyleChangeHandler.class);
    style.snapHandler = (SnapHandler)handlers.get(SnapHandler.class);
    style.clipHandler = (ClipHandler)handlers.get(ClipHandler.class);

    if (style.pathCalculator == null) { // path calc
      throw new IllegalArgumentException("Need PathCalculator instance!");
    }
    if (style.bendHandler == null) { // bend hander
      throw new IllegalArgumentException("Need BendHandler instance!");
    }

    styles.put(name, style);
  }

  /**
   * The class is compared by identity, so only the exact interface classes listed match. An
   * unknown style name or any other class gives null, and a registered style can also give null
   * for a handler it was added without.
   */
  public Object getHandler(String name, Class handlerIF) {
    EdgeStyle style = (EdgeStyle)styles.get(name);
    if (style == null) return null;
    Object r = null; // the return value
    if (handlerIF == PaintHandler.class) {
      r = style.paintHandler;
    } else if (handlerIF == ArrowHandler.class) {
      r = style.arrowHandler;
    } else if (handlerIF == LabelHandler.class) {
      r = style.labelHandler;
    } else if (handlerIF == HitTestHandler.class) {
      r = style.hitTestHandler;
    } else if (handlerIF == BoundsHandler.class) {
      r = style.boundsHandler;
    } else if (handlerIF == PathCalculator.class) {
      r = style.pathCalculator;
    } else if (handlerIF == IntersectionHandler.class) {
      r = style.intersectionHandler;
    } else if (handlerIF == PortHandler.class) {
      r = style.portHandler;
    } else if (handlerIF == SelectionPaintHandler.class) {
      r = style.selectionPaintHandler;
    } else if (handlerIF == ContainsHandler.class) {
      r = style.containsHandler;
    } else if (handlerIF == BendHandler.class) {
     r = style.bendHandler;
    } else if (handlerIF == HighlightHandler.class) {
      r = style.highlightHandler;
    } else if (handlerIF == CopyHandler.class) {
      r = style.copyHandler;
    } else if (handlerIF == StyleChangeHandler.class) {
      r = style.styleChangeHandler;
    } else if (handlerIF == SnapHandler.class) {
      r = style.snapHandler;
    } else if (handlerIF == ClipHandler.class) {
      r = style.clipHandler;
    }
    return r;
  }
  
  /**
   * This instance is not in styles, so getHandler and applyStyle never find it under "DEFAULT"
   * unless a style of that name was added.
   */
  EdgeStyle getDefaults() {
    return defaults;
  }
  
  /**
   * An unregistered name throws. If the decorator already holds this exact EdgeStyle instance,
   * nothing happens. Otherwise the new style's change handler, if any, is told after the switch,
   * and then the decorator is refreshed.
   */
  public void applyStyle(EdgeDecorator decorator, String styleName) {
    EdgeStyle style = (EdgeStyle)styles.get(styleName);
    if (style == null) {
      throw new IllegalArgumentException();
    }
    if (EdgeDecorator.getStyle(decorator) != style) {
      EdgeDecorator.setStyle(decorator, style);
      if (EdgeDecorator.getStyle(decorator).styleChangeHandler != null) {
        EdgeDecorator.getStyle(decorator).styleChangeHandler.styleChanged(decorator);
      }
      decorator.refresh();
    }
  }

  public Set getStyleNames() {
    return styleNames;
  }
  
  /**
   * A name that is not registered is ignored.
   */
  public void removeStyle(String name) {
    styles.remove(name);
  }
}
