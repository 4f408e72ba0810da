/*
 * Callback with a single method that receives one untyped result.
 */
package app.callback;

public interface ResultCallback {
    void onResult(Object o);
}
