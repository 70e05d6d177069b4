package com.intellij.ide.E.H;

/**
 * Sets up k1's tables and links its keys.
 */
public class ks {

  /**
   * Sets k1's shift table, then seals the preloaded keys.
   */
  public ks() {
    k1.b(this);
    k1.a(this);
  }

  static void a(boolean condition) {
    if (!condition) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Links the second key behind the first and returns the first.
   */
  static kc a(kc first, kc second) {
    first.a(second);
    return first;
  }

  // Called back by k1 once its shift table is set; nothing more is needed here.
  void c() {
  }

  // Called back by k1 once its preloaded keys are sealed; nothing more is needed here.
  void d() {
  }
}
