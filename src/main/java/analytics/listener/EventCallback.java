/*
 * Callback that receives an event's name and body as strings.
 */
package analytics.listener;

public interface EventCallback {
  void onEvent(String eventName, String eventBody);
}
