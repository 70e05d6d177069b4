/*
 * Implements Item with no fields or methods of its own.
 */
package app.model;

import app.base.Item;

public class Edge implements Item {
}
