/*
 * Turns a Retrofit call's outcome into one Boolean handed to callback, so callers never touch
 * Response or Throwable. A response is judged only by its status code and a failure only by its
 * message text; neither looks at the body.
 */
package com.zalvevel.remotecontrol.tv.utils.command_pattern.command_fire

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallback<T>(
    private val kind: Int,
    private val callback: (Boolean) -> Unit
) : Callback<T> {

    /**
     * Only the status 200 counts as success; every kind takes the same path.
     */
    override fun onResponse(call: Call<T>, reply: Response<T>) {
        when (kind) {
            0 -> {
                if (reply.code() == 200) {
                    callback(true)
                } else {
                    callback(false)
                }
            }

            else -> {
                if (reply.code() == 200) {
                    callback(true)
                } else {
                    callback(false)
                }
            }
        }
    }

    override fun onFailure(call: Call<T>, e: Throwable) {
        // A timeout is not reported to the callback
        when (kind) {
            0 -> {
                // A null message also differs from the string, so it reports false; only an exact,
                // case-sensitive match is skipped.
                if (e.message != "timeout") callback(false)

            }

            else -> {
                if (e.message != "timeout") callback(false)
            }
        }
    }
}
