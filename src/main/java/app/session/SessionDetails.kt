/*
 * Holds a session identifier as an immutable value with generated equality.
 */
package app.session

data class SessionDetails(val sessionId: String)
