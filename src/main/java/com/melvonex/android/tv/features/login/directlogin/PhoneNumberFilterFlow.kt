/*
 * A cold flow that does nothing until collected; then each source string passes through
 * PhoneNumberFilterCollector's length check first.
 */
package com.melvonex.android.tv.features.login.directlogin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberFilterFlow (
    private val source: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(PhoneNumberFilterCollector(collector))
    }
}
