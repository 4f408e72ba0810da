/*
 * Pairs a `b_2` value called mutex with a replaceable, nullable Subscriber.
 */
package app.session

import app.firebase.id.Subscriber
import kotlinx.coroutines.sync.b_2

data class Dependency(val mutex: b_2, var subscriber: Subscriber? = null)
