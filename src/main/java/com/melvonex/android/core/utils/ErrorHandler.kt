/*
 * Older, deprecated mapping from throwables to string resources that covers only connectivity
 * failures.
 */
package com.melvonex.android.core.utils

import com.melvonex.android.core.R
import com.melvonex.android.core.utils.extensions.stringResource
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

@Deprecated(
    "we are going to replace with ErrorFormatter.format",
    ReplaceWith("ErrorFormatter.format(throwable)", "com.melvonex.android.core.utils.ErrorFormatter")
)
object ErrorHandler {
    fun toStringResource(throwable: Throwable?): StringResource {
        // Only these three types get specific messages; null and every other throwable, including
        // SSL errors, map to the server retry string.
        return when (throwable) {
            is UnknownHostException -> R.string.not_connected_to_internet
            is SocketTimeoutException, is TimeoutException ->
                R.string.connection_timeout_exception

            else -> R.string.server_error_retry
        }.stringResource()
    }
}
