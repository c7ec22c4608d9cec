package com.melvonex.android.tv.features.playback.survey

/**
 * State a survey row draws with; the close button looks focused when [isFocused] holds.
 */
data class SurveyAttributes(val isFocused: Boolean = false)
