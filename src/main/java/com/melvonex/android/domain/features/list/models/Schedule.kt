/*
 * Pairs a schedule entry's display text with an icon string.
 */
package com.melvonex.android.domain.features.list.models

data class Schedule(val text: String, val icon: String)
