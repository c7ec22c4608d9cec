package com.melvonex.android.data.features.list.entities

import com.melvonex.android.domain.features.list.models.Badge

/**
 * Missing colours, text or icon become empty strings.
 */
fun BadgeEntity.toInfo(): Badge.Info =
    Badge.Info(
        backgroundColor = backgroundColor.orEmpty(),
        textColor = textColor.orEmpty(),
        text = text.orEmpty(),
        icon = icon.orEmpty(),
        type = type,
    )
