/*
 * Data-free singleton connection state that compares equal only to itself.
 */
package net.elvilio.state

import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV

object LoadingState : StateConnectTV()
