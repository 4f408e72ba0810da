package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Convenience Manager for accessing the Measurement APIs.
 */
class MeasurementClient(context: Context) {

    /**
     * A null result from getSystemService fails here with NullPointerException, because the
     * property type is non-null.
     */
    private val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * Registers a web source.
     */
    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> {
            MeasurementCompat.prepareWebSource()
            // The request is never passed on, so this always fails.
            throw NullPointerException()
        }
    }

    /**
     * Gets the status of Measurement API Service.
     */
    suspend fun getApiStatus(): Int = suspendCancellableCoroutine {
        // Runnable::run runs the callback on whatever thread the service calls it from. The
        // receiver resumes with the status or rethrows the error to the caller.
        measurementManager.getMeasurementApiStatus(
            Runnable::run,
            it.asOutcomeReceiver()
        )
    }

    /**
     * Registers a source.
     *
     * @param uri Attribution source [Uri]
     */
    suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
        // The Any result is thrown away. Only an error reaches the caller, and it arrives as an
        // exception.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(
                uri,
                inputEvent,
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }
    }

    /**
     * Registers a trigger.
     *
     * @param uri Attribution trigger [Uri]
     */
    suspend fun registerTrigger(uri: Uri) {
        // This follows the same pattern as registerSource: a successful result is dropped and an
        // error is thrown from this call.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(
                uri,
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }
    }

    /**
     * Registers a web trigger.
     */
    suspend fun registerWebTrigger(response: ServerResponse) {
        suspendCancellableCoroutine<Any> {
            MeasurementCompat.prepareWebTrigger()
            // The response is never passed on, so this always fails.
            throw NullPointerException()
        }
    }

    /**
     * Registers an app source
     */
    suspend fun registerAppSource(request: AppSourceRequest) {
        suspendCancellableCoroutine<Any> {
            MeasurementCompat.prepareAppSource()
            // The request is never passed on, so this always fails.
            throw NullPointerException()
        }
    }
}
