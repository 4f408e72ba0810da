/*
 * Mutable holder of nine public layout settings. The copy constructor assigns each field from
 * another instance, so the copy shares the same listener object, and a null argument throws
 * NullPointerException.
 */
package ads.layout;

public final class LayoutConfig {
  public boolean enabled;
  public int maxItems;
  public boolean showing;
  public int duration;
  public J7.b_2 listener;
  public boolean expanded;
  public boolean locked;
  public int gravity;
  public int padding;

  // copies every field of the given config
  public LayoutConfig(LayoutConfig clone) {
    enabled = clone.enabled;
    maxItems = clone.maxItems;
    showing = clone.showing;
    duration = clone.duration;
    listener = clone.listener;
    expanded = clone.expanded;
    locked = clone.locked;
    gravity = clone.gravity;
    padding = clone.padding;
  }

  /**
   * Leaves every field at its Java default: false, 0 or null.
   */
  public LayoutConfig() {}
}
