/*
 * Implements AdsPrefetch with OkHttp. prefetch sends a GET with the app's user agent and suspends
 * until the response arrives. It then stores the body text in the shared body field, replacing the
 * previous value. Because the class is a singleton, every caller sees the most recently fetched
 * body.
 */
package com.melvonex.android.tv.features.advertise

import com.melvonex.android.tv.core.utils.okhttp.ContinuationCallback
import com.talbevio.network.features.auth.AuthInteractor
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

@Singleton
class AdsPrefetcher @Inject constructor(
    private val okHttpClient: Lazy<OkHttpClient>,
    private val authInteractor: Lazy<AuthInteractor>,
) : AdsPrefetch {
    override var body: String? = null

    override suspend fun prefetch(url: String) {
        val request = buildRequest(url)
        val call = okHttpClient.get().newCall(request)
        // The call is enqueued and its result resumes the coroutine through ContinuationCallback,
        // which is also registered as the cancellation handler.
        val response =
            suspendCancellableCoroutine<Response> {
                val callback = ContinuationCallback(call, it)
                call.enqueue(callback)
                it.invokeOnCancellation(callback)
            }
        Timber.d("response.code=[%s]", response.code)
        // Becomes null when the response carries no body.
        body = response.body?.string()
        Timber.d("body=%s", body)
    }

    private fun buildRequest(url: String): Request {
        return Request.Builder()
            .get()
            .url(url)
            .header("User-Agent", authInteractor.get().getUserAgent() + " vodapp/")
            .header("Referer", "https://vodapp.example/x")
            .build()
    }
}
