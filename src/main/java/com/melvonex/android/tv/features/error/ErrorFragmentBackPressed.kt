package com.melvonex.android.tv.features.error

/**
 * Back was pressed on the error screen (no retry): the screen below decides where to go.
 */
data object ErrorFragmentBackPressed
