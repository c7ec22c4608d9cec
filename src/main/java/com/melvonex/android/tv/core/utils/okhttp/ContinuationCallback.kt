package com.melvonex.android.tv.core.utils.okhttp

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Resumes [continuation] with the answer of [call], or with its failure; cancelling the
 * coroutine cancels the call.
 */
class ContinuationCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>,
) : Callback, (Throwable?) -> Unit {

    override fun onResponse(call: Call, response: Response) {
        if (continuation.isActive) {
            continuation.resume(response)
        } else {
            response.close()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure after the coroutine is cancelled is not reported: nothing awaits it any more.
        if (continuation.isActive) {
            continuation.resumeWithException(e)
        }
    }

    /**
     * Invoked when the coroutine is cancelled.
     */
    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (_: Throwable) {
        }
    }
}
