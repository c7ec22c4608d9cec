package com.melvonex.android.tv.features.vitrine

/**
 * Told when an item of the vitrine rows is selected (the vitrine fragment implements it).
 */
fun interface OnItemSelectedListener {
    fun onItemSelected()
}
