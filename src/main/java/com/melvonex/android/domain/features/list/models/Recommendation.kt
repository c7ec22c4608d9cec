package com.melvonex.android.domain.features.list.models

/**
 * A title offered on the TV home screen.
 */
interface Recommendation : VitrineThumbnail
