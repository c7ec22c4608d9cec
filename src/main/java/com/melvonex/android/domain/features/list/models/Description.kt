/*
 * Wraps a bare description string so it can serve as a HasDescription.
 */
package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasDescription

data class Description(override val description: String) : HasDescription
