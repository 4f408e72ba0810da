package counter

// Failures in a row of one view model's requests
class RetryCounter {
    var count: Int = 0
}
