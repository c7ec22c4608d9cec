/*
 * Contract for turning a possibly null throwable into a user-facing string resource.
 */
package com.melvonex.android.core.utils

interface ErrorFormatter {

    fun format(throwable: Throwable?): StringResource
}
