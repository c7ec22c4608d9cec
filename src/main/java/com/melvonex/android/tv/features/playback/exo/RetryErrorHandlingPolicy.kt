/*
 * An ExoPlayer load error policy that retries HTTP data source failures after a fixed delay and
 * treats every other load error as fatal. It reports the same minimum retry count for all data
 * types.
 */
package com.melvonex.android.tv.features.playback.exo

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

@OptIn(UnstableApi::class)
class RetryErrorHandlingPolicy(
    val retryInterval: Long = defaultRetryIntervalMs,
    val retryCount: Int = defaultRetryCount,
) : DefaultLoadErrorHandlingPolicy() {

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        // Both network failures and bad response codes land here, because
        // InvalidResponseCodeException extends HttpDataSourceException. With the defaults, each is
        // retried after 5000 ms.
        return if (loadErrorInfo.exception is HttpDataSource.HttpDataSourceException) {
            retryInterval
        } else {
            // TIME_UNSET means no retry, so the load error propagates at once.
            C.TIME_UNSET
        }
    }

    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        // The dataType is ignored, so every load type gets the same count, 5 by default.
        return retryCount
    }

    companion object {
        private const val defaultRetryIntervalMs = 5000L
        private const val defaultRetryCount = 5
    }
}
