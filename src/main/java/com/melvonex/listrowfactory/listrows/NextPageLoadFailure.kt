/*
 * Holds the StringResource message shown for a failure item.
 */
package com.melvonex.listrowfactory.listrows

import com.melvonex.android.core.utils.StringResource

data class NextPageLoadFailure(
    val message: StringResource,
)
