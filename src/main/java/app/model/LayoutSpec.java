/*
 * Immutable holder of three public final values, assigned once by the constructor without
 * validation.
 */
package app.model;

public final class LayoutSpec {
  public final int size;
  public final boolean enabled;
  public final int offset;

  public LayoutSpec(int size, boolean enabled, int offset) {
    this.size = size;
    this.enabled = enabled;
    this.offset = offset;
  }
}
