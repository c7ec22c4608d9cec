/*
 * Turns a domain ClickAction into the columns the movies table embeds. It stores a coarse kind and
 * the full action as converter JSON, which ClickActionEntityMapper later reads back through the
 * same converter.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.list.entities.ClickActionConverter
import com.melvonex.android.data.features.list.entities.ClickActionEntity
import com.melvonex.android.domain.features.list.models.ClickAction
import javax.inject.Inject

/**
 * Stores the kind of the action in type and the whole action, as the converter's JSON, in args.
 */
class ClickActionToEntityMapper @Inject constructor(
    private val clickActionConverter: ClickActionConverter,
) : Mapper<ClickAction, ClickActionEntity> {

    /**
     * type and args are filled independently. Reading uses args alone, so an action stored as
     * OTHER still comes back as its exact subtype.
     */
    override fun map(input: ClickAction): ClickActionEntity =
        ClickActionEntity(
            type = input.toEntityType(),
            args = clickActionConverter.fromClickAction(input),
        )

    /**
     * Only six Open subtypes get their own kind. Every other action maps to OTHER, for example
     * Nothing, Exit, ClickAction.Bookmark, Open.Filter or Open.Bookmark.
     */
    private fun ClickAction.toEntityType(): ClickActionEntity.Type =
        when (this) {
            is ClickAction.Open.Tag -> ClickActionEntity.Type.TAG
            is ClickAction.Open.Category -> ClickActionEntity.Type.CATEGORY
            is ClickAction.Open.Detail -> ClickActionEntity.Type.DETAIL
            is ClickAction.Open.Player -> ClickActionEntity.Type.PLAYER
            is ClickAction.Open.LivePlayer -> ClickActionEntity.Type.LIVE_PLAYER
            is ClickAction.Open.More -> ClickActionEntity.Type.MORE
            else -> ClickActionEntity.Type.OTHER
        }
}
