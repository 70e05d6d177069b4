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
 * Checks the RealizerConfigs registry obtained from Realizer.getConfigs(): adding a named config,
 * looking up its parts by type, applying it, removing it, and refusing an unknown name.
 */
public class RealizerConfigsTest {
  private final RealizerConfigs configs = Realizer.getConfigs();
  private final List calls = new ArrayList();
  /**
   * Records the order of configChanged and refresh calls.
   */
  private final Realizer realizer = new Realizer() {
    public void configChanged() {
      calls.add("configChanged");
    }

    public void refresh() {
      calls.add("refresh");
    }
  };

  @Test
  public void registeredConfigIsAppliedOnceInOrder() {
    // The map from createMap is filled with one entry per type.
    Map map = configs.createMap();
    RealizerInitializer initializer = new RealizerInitializer() {
      public void initialize(Realizer initialized) {
        calls.add(initialized == realizer ? "initialize" : "other");
      }
    };
    H part = new H() { };
    map.put(RealizerInitializer.class, initializer);
    map.put(H.class, part);
    configs.addConfig("round", map);
    assertTrue(configs.getConfigNames().contains("round"));
    assertSame(initializer, configs.getByType("round", RealizerInitializer.class));
    assertSame(part, configs.getByType("round", H.class));
    // A lookup with an unregistered type or name returns null rather than throwing.
    assertNull(configs.getByType("round", tz.class));
    assertNull(configs.getByType("missing", H.class));

    configs.applyConfig(realizer, "round");
    // Applying the same config twice runs the initializer, configChanged and refresh only once, in
    // that order.
    configs.applyConfig(realizer, "round");
    assertEquals(Arrays.asList("initialize", "configChanged", "refresh"), calls);

    configs.removeConfig("round");
    assertTrue(!configs.getConfigNames().contains("round"));
  }

  @Test
  public void unknownConfigIsRefusedByName() {
    try {
      configs.applyConfig(realizer, "missing");
      fail();
    } catch (IllegalArgumentException expected) {
      // The exception message quotes the missing name.
      assertTrue(expected.getMessage().contains("\"missing\""));
    }
    // A refused apply leaves the realizer on the default config.
    assertSame(configs.getDefaultConfig(), realizer.config);
  }
}
