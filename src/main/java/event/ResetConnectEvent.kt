package event

/**
 * What DeviceViewModel.actionResetConnect is set to when the saved TV answered under a new
 * address, just before MainActivity (ListenLiveData11) reconnects it.
 */
object ResetConnectEvent
