/*
 * Maps throwables to user-facing string resources, and handles SSL handshake failures that may
 * come from a wrong device clock. format picks a message by exception type. For
 * SSLHandshakeException it calls isDateOutdatedError, which combines the DeviceDateValidator
 * build-age check with a substring test against the certificate-error list in the companion.
 */
package com.melvonex.android.core.utils

import android.content.Context
import com.melvonex.android.core.R
import com.melvonex.android.core.utils.exceptions.ComingSoonMovieNotAvailableException
import com.melvonex.android.core.utils.exceptions.InvalidCredentialsException
import com.melvonex.android.core.utils.exceptions.PlaybackForbiddenException
import com.melvonex.android.core.utils.extensions.stringResource
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import org.jetbrains.annotations.VisibleForTesting

class ErrorFormatterImpl @Inject constructor(
    @ApplicationContext val context: Context?,
    private val deviceDateValidator: DeviceDateValidator,
) : ErrorFormatter {

    /**
     * Branches are checked top to bottom, so the first matching type wins; a null throwable or any
     * unlisted type falls through to the generic retry message.
     */
    override fun format(throwable: Throwable?): StringResource {
        return when (throwable) {
            is ReadableException -> throwable.readableMessage.stringResource()
            is ComingSoonMovieNotAvailableException -> {
                // This exception is read through its msg property, and when that is null the
                // not-yet-published string is used.
                throwable.msg?.stringResource() ?: R.string.this_movie_not_published_yet.stringResource()
            }

            is PlaybackForbiddenException ->
                throwable.message?.stringResource() ?: R.string.connection_timeout_exception.stringResource()

            is InvalidCredentialsException ->
                throwable.message?.stringResource() ?: R.string.connection_timeout_exception.stringResource()

            is InvalidUpdateFileException -> R.string.invalid_update_file_try_later.stringResource()
            is UnknownHostException -> R.string.not_connected_to_internet.stringResource()
            is SocketTimeoutException, is TimeoutException ->
                R.string.connection_timeout_exception.stringResource()

            is SSLHandshakeException ->
                if (isDateOutdatedError(throwable)) {
                    R.string.device_has_incorrect_date.stringResource()
                } else {
                    R.string.server_error_retry.stringResource()
                }

            else -> R.string.server_error_retry.stringResource()
        }
    }

    /**
     * Case-sensitive substring match, so any message that contains one of the listed texts counts.
     */
    internal fun matchesKnownSslError(message: String): Boolean {
        return untrustedCertMessages.any { message.contains(it) }
    }

    /**
     * With no message, an outdated build alone decides. Otherwise the message must also match a
     * known certificate error: for example, "Chain validation failed" on an outdated build yields
     * true, while the same message on a recent build yields false.
     */
    @VisibleForTesting
    internal fun isDateOutdatedError(throwable: SSLHandshakeException): Boolean {
        val sslErrorMessageString = throwable.message

        return if (sslErrorMessageString.isNullOrEmpty()) {
            deviceDateValidator.isBuildOutdated()
        } else {
            deviceDateValidator.isBuildOutdated() && matchesKnownSslError(
                sslErrorMessageString,
            )
        }
    }

    companion object {
        @VisibleForTesting
        internal val untrustedCertMessages =
            listOf(
                "Chain validation failed",
                "java.security.cert.CertPathValidatorException: Trust anchor for certification path not found.",
            )
    }
}
