package com.intellij.ide.E.H;

/**
 * A key of the key table.
 */
public interface kc {
  /**
   * Mixes the hash into this key and every key linked behind it.
   */
  long a(long hash);

  /**
   * Links the other key behind this one.
   */
  void a(kc other);

  /**
   * Whether this key sorts before or together with the other.
   */
  boolean b(kc other);
}
