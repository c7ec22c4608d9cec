/*
 * Pairs a message text with a flag for whether the purchase is done.
 */
package com.melvonex.android.domain.features.directpay.model

data class PurchaseState(val message: String, val isPurchased: Boolean)
