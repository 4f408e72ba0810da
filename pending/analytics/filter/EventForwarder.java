/*
 * Passes a logged event to the eventLogger of its paired filter, with the branch chosen by type.
 * Type 0 forwards only names present in the allow-list set, sending under "events" the p0_2.c
 * result, or the name itself when that is null, with code 2. Any other type forwards events that
 * have a non-null origin and a name not in b_2.a, sending name, timestamp and params with code 3.
 */
package analytics.filter;

import android.os.Bundle;

import com.google.common.collect.ImmutableSet;

import app.config.flags.p0_2;
import app.config.flags.q0_2;

public final class EventForwarder implements q0_2 {
  public final int type;
  public final EventNameFilter sink;

  public EventForwarder(EventNameFilter sink, int type) {
    this.type = type;
    this.sink = sink;
  }

  @Override
  public void a(long timestampInMillis, Bundle params,
      String origin, String name) {
    EventNameFilter sink = this.sink;
    // Each branch casts sink, so type must match it: 0 for AllowListEventNameFilter, anything else
    // for NoOpEventNameFilter, or a ClassCastException follows.
    switch (type) {
      case 0: {
        final AllowListEventNameFilter sink0 = (AllowListEventNameFilter) sink;
        if (sink0.allowedNames.contains(name)) {
          Bundle out = new Bundle();
          // reading b_2.a initialises b_2
          ImmutableSet excludedNames = b_2.a;
          String mapped = p0_2.c(p0_2.c, name,
              p0_2.a_4);
          out.putString("events", (mapped != null) ? mapped : name);
          sink0.eventLogger.k(2, out);
        }
        break;
      }
      default: {
        if (origin != null) {
          if (!b_2.a.contains(name)) {
            final NoOpEventNameFilter sink0 = (NoOpEventNameFilter) sink;
            Bundle out = new Bundle();
            out.putString("name", name);
            out.putLong("timestampInMillis", timestampInMillis);
            out.putBundle("params", params);
            sink0.eventLogger.k(3, out);
          }
        }
        break;
      }
    }
  }
}
