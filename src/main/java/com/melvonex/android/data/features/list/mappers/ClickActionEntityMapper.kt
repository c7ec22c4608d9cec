/*
 * Rebuilds a domain ClickAction from a cached movies row. Only the JSON in args is read and the
 * type column is ignored, so the action's kind comes from the class name stored inside that JSON.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.features.list.entities.ClickActionConverter
import com.melvonex.android.data.features.list.entities.ClickActionEntity
import com.melvonex.android.domain.features.list.models.ClickAction
import javax.inject.Inject

/**
 * Reads the action back from args. Unreadable args give ClickAction.Nothing.
 */
class ClickActionEntityMapper @Inject constructor(
    private val clickActionConverter: ClickActionConverter,
) : Mapper<ClickActionEntity, ClickAction> {

    override fun map(input: ClickActionEntity): ClickAction =
        clickActionConverter.toClickAction(input.args)
}
