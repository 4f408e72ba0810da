package app.command

// One request to a TV, run by a command queue; onResult gets true when the TV accepted it
interface Command {
    fun execute(onResult: (Boolean) -> Unit)
}
