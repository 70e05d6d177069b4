package com.intellij.ide.E.H;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Builds the tables once through ks, then checks keys from k1: mixing a hash through a linked key
 * also changes the key behind it, the stored keys stay ordered under b, a first argument of 0 is
 * refused, and each single-bit value maps to one lasting key.
 */
public class k1Test {

  @BeforeClass
  public static void setUpTables() {
    new ks();
  }

  /**
   * Reads the static Vector field f of k1 by reflection to inspect the stored keys.
   */
  private static Vector keys() throws Exception {
    Field field = k1.class.getDeclaredField("f");
    field.setAccessible(true);
    return (Vector) field.get(null);
  }

  @Test
  public void mixingALinkedKeyMixesTheKeysBehindIt() throws Exception {
    kc key = k1.a(5, 7, null);
    kc behind = k1.a(9, 1, null);
    kc twin = k1.a(9, 1, null);
    // Equal arguments give equal keys before any mixing.
    assertEquals(twin, behind);
    key.a(behind);
    key.a(0xFFL);
    // Mixing through key also changes behind, so the two once-equal keys now differ.
    assertFalse(twin.equals(behind));

    Vector keys = keys();
    for (int i = 0; i + 1 < keys.size(); i++) {
      // Each stored key must satisfy b against its successor.
      assertTrue(((kc) keys.get(i)).b((kc) keys.get(i + 1)));
    }
  }

  @Test
  public void firstKeyMustBePositive() {
    try {
      k1.a(0, 1, null);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void preloadedIndexesGiveTheSameKeyOthersANewOneOnce() throws Exception {
    Vector keys = keys();
    boolean preloaded = false;
    boolean created = false;
    for (int bit = 0; bit < 64; bit++) {
      int size = keys.size();
      kc first = k1.c(1L << bit);
      // An unchanged key count means an existing key was returned; otherwise one was added.
      if (keys.size() == size) {
        preloaded = true;
      } else {
        created = true;
      }
      // A second call with the same value must return the same object.
      assertSame(first, k1.c(1L << bit));
    }
    // Across the 64 values, both cases must occur.
    assertTrue(preloaded && created);
  }
}
