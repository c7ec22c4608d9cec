/*
 * Forwards each string to the wrapped collector only if it has 11 characters or fewer, so a
 * 12-character string is dropped.
 */
package com.melvonex.android.tv.features.login.directlogin

import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberFilterCollector (
    private val collector: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.length <= 11) collector.emit(value)
    }
}
