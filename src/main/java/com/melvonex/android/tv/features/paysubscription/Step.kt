/*
 * Holds one numbered instruction step as its number and description text.
 */
package com.melvonex.android.tv.features.paysubscription

data class Step(val stepNumber: Int, val stepDescription: String)
