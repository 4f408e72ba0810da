package result

// Outcome of a Sony request as the data sources post it
sealed class ResultState<out T> {
    data class Success<out T>(val data: T) : ResultState<T>()

    data class Failure(val message: String?) : ResultState<Nothing>()

    // actRegister answered with a session cookie (the Set-Cookie value)
    data class Cookie(val cookie: String) : ResultState<Nothing>()

    object Unauthorized : ResultState<Nothing>()

    object Pending : ResultState<Nothing>()
}
