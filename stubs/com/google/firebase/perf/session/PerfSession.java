// Stand-in for Firebase Performance's session type; the stand-in keeps no sessions.
package com.google.firebase.perf.session;

public class PerfSession {
}
