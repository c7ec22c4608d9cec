/*
 * Defines the direct-pay data contract: load payment info, read a purchase state from a URL, and
 * send an action to a URL.
 */
package com.melvonex.android.domain.features.directpay.repository

import com.melvonex.android.domain.features.directpay.model.DirectPayCheckUrlExpiredException
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.melvonex.android.domain.features.directpay.model.PurchaseState

interface DirectPayInfoRepository {
    suspend fun getDirectPayInfo(): DirectPayInfo

    /**
     * Declared for Java callers; Kotlin does not force callers to catch it.
     */
    @Throws(DirectPayCheckUrlExpiredException::class)
    suspend fun getDirectPayState(url: String): PurchaseState
    suspend fun sendAction(url: String): String
}
