/*
 * Test double that returns a default-constructed StringResource whatever the throwable.
 */
package com.melvonex.android.core.utils

class ErrorFormatterFake : ErrorFormatter {
    override fun format(throwable: Throwable?): StringResource {
        return StringResource()
    }

}
