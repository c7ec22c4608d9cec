package com.melvonex.android.tv.commons

/**
 * Something that failed to load and can be asked to try again.
 */
interface Retryable {
    fun retry()
}
