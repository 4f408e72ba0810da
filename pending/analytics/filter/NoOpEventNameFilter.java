/*
 * Event filter that ignores its input and only carries an eventLogger.
 */
package analytics.filter;

import java.util.HashSet;

public final class NoOpEventNameFilter implements EventNameFilter {
  public n7.b_2 eventLogger;

  @Override
  public void filter(HashSet<String> includedEventNames) {}
}
