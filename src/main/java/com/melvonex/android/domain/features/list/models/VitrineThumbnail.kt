package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasBadge
import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction
import com.melvonex.android.domain.features.list.models.movieattributes.HasCover
import com.melvonex.android.domain.features.list.models.movieattributes.HasDescription
import com.melvonex.android.domain.features.list.models.movieattributes.HasId
import com.melvonex.android.domain.features.list.models.movieattributes.HasMovieProgress
import com.melvonex.android.domain.features.list.models.movieattributes.HasTitle

/**
 * What a movie card shows.
 */
interface VitrineThumbnail : HasId, HasTitle, HasCover, HasClickAction, HasBadge, HasMovieProgress,
    HasDescription
