// Stand-in for Firebase Performance's session manager: session updates are accepted and dropped.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    /** Hands a new session to the gauges of the given context; no gauges run here. */
    public static void c(SessionManager manager, Context context, PerfSession session) {
    }
}
