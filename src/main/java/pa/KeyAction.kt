package pa

// An action queued in CommandQueue; it calls onDone when it has finished so the next one can run
fun interface KeyAction {
    fun execute(onDone: () -> Unit)
}
