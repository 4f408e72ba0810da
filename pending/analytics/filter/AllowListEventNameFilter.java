/*
 * Rebuilds the shared allowedNames set from a batch of candidate event names. It keeps at most 50
 * names that start with a letter and continue with letters, digits or underscores, and stores each
 * one under its p0_2 lookup when that lookup returns a value. EventForwarder's type-0 branch reads
 * the same set, so each call here changes which later events it forwards.
 */
package analytics.filter;

import com.google.common.collect.ImmutableSet;

import app.config.flags.p0_2;

import java.util.HashSet;

public final class AllowListEventNameFilter implements EventNameFilter {
  public HashSet<String> allowedNames;
  public n7.b_2 eventLogger;

  @Override
  public void filter(HashSet<String> events) {
    HashSet<String> filterNames = allowedNames;
    // Clearing first means an empty or fully invalid input leaves allowedNames empty.
    filterNames.clear();
    HashSet<String> result = new HashSet<>();

    // keep at most 50 names that pass both checks
    for (String event : events) {
      // Counts distinct entries, since duplicates collapse in the HashSet; with more than 50 valid
      // inputs, which ones survive follows the input set's unspecified iteration order.
      if (result.size() >= 50) {
        break;
      }
      // reading b_2.a initialises b_2
      ImmutableSet excludedNames = b_2.a;
      if ((event != null) && (event.length() > 0) && (
          Character.isLetter(event.codePointAt(0))
              || event.codePointAt(0) == '_')) {
        boolean validEvent = true;
        for (int i = Character.charCount(event.codePointAt(0)),
            length = event.length(); i < length; ) {
          final int cp = event.codePointAt(i);
          if (cp == '_' || Character.isLetterOrDigit(cp)) {
            i += Character.charCount(cp);
          } else {
            validEvent = false;
            break;
          }
        }
        if (validEvent) {
          // This second pass rejects a leading underscore that the first pass allowed, so "_start"
          // fails here, "add_to_cart" passes, and "a-b" has already failed above.
          if ((event.length() == 0)
              || (!Character.isLetter(event.codePointAt(0)))) {
            validEvent = false;
          } else {
            // Validate the rest of the characters in the String.
            for (int i = Character.charCount(event.codePointAt(0)),
                length = event.length(); i < length; ) {
              final int cp = event.codePointAt(i);
              if (cp == '_' || Character.isLetterOrDigit(cp)) {
                i += Character.charCount(cp);
              } else {
                validEvent = false;
                break;
              }
            }
          }
          if (validEvent) {
            // use the mapped name where p0_2 has one
            String mapped = p0_2.c(p0_2.a_4, event, p0_2.c);
            result.add((mapped != null) ? mapped : event);
          }
        }
      }
    }
    filterNames.addAll(result);
  }
}
