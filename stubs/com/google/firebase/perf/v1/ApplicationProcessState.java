// Stand-in for Firebase Performance's process state type; no states are read by the app.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
}
