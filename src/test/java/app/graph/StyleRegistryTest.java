package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/**
 * Checks the StyleRegistry obtained from EdgeDecorator: registering a style built from the default
 * handlers, handler lookup by type, applying a style only once, and refusing styles that lack a
 * PathCalculator or BendHandler, or unknown names.
 */
public class StyleRegistryTest {
  private final StyleRegistry registry = EdgeDecorator.getStyleRegistry();
  private final List calls = new ArrayList();
  private final EdgeDecorator decorator = new EdgeDecorator() {
    public void refresh() {
      calls.add("refresh");
    }
  };

  @Test
  public void registeredStyleIsAppliedOnce() {
    // createDefaultHandlers gives a map that already holds a BendHandler; the test extends it with
    // a change handler.
    Map handlers = registry.createDefaultHandlers();
    StyleChangeHandler changeHandler = new StyleChangeHandler() {
      public void styleChanged(EdgeDecorator changed) {
        calls.add(changed == decorator ? "styleChanged" : "other");
      }
    };
    handlers.put(StyleChangeHandler.class, changeHandler);
    registry.addStyle("dashed", handlers);
    assertTrue(registry.getStyleNames().contains("dashed"));
    // Lookup returns the very handler object stored in the map.
    assertSame(handlers.get(BendHandler.class), registry.getHandler("dashed", BendHandler.class));
    assertSame(changeHandler, registry.getHandler("dashed", StyleChangeHandler.class));
    // An absent handler type or an unknown style yields null.
    assertNull(registry.getHandler("dashed", ClipHandler.class));
    assertNull(registry.getHandler("missing", BendHandler.class));

    registry.applyStyle(decorator, "dashed");
    registry.applyStyle(decorator, "dashed");
    // The second apply of the same style triggers nothing, so styleChanged and refresh each happen
    // once.
    assertEquals(Arrays.asList("styleChanged", "refresh"), calls);
    // The decorator now holds the registered style object.
    assertSame(registry.styles.get("dashed"), EdgeDecorator.getStyle(decorator));

    registry.removeStyle("dashed");
    assertTrue(!registry.getStyleNames().contains("dashed"));
  }

  @Test
  public void incompleteHandlersAndUnknownNamesAreRefused() {
    Map handlers = registry.createDefaultHandlers();
    // Each map lacks one required handler, so addStyle must throw and must not register the name.
    handlers.remove(PathCalculator.class);
    refuse("noPath", handlers);
    // A fresh map is needed, since the previous one had its PathCalculator removed.
    handlers = registry.createDefaultHandlers();
    handlers.remove(BendHandler.class);
    refuse("noBend", handlers);
    try {
      registry.applyStyle(decorator, "missing");
      fail();
    } catch (IllegalArgumentException expected) {
    }
    // A failed apply leaves the decorator on the registry defaults.
    assertSame(registry.getDefaults(), EdgeDecorator.getStyle(decorator));
  }

  private void refuse(String name, Map handlers) {
    try {
      registry.addStyle(name, handlers);
      fail();
    } catch (IllegalArgumentException expected) {
      assertTrue(!registry.getStyleNames().contains(name));
    }
  }
}
