/*
 * Contract for classes that take a set of event names.
 */
package analytics.filter;

import java.util.HashSet;

public interface EventNameFilter {
  void filter(HashSet<String> includedEventNames);
}
