package com.melvonex.listrowfactory.listrows

/**
 * The single item of the loading row shown while the next page of rows loads.
 */
data object Loading
