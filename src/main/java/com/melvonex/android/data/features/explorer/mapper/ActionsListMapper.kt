/*
 * Converts a nullable list of network glance actions into domain actions. Each action's link
 * fields are repacked into a NetworkClickAction, so the injected click-action mapper builds the
 * link, and the action type is mapped by its enum ordinal.
 */
package com.melvonex.android.data.features.explorer.mapper

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.explorer.models.Explorer
import com.melvonex.android.domain.features.list.models.ClickAction
import com.talbevio.network.features.explorer.NetworkExplorer
import com.talbevio.network.features.vitrine.NetworkClickAction
import javax.inject.Inject

class ActionsListMapper @Inject constructor(
    private val networkLinkMapper: Mapper<NetworkClickAction, ClickAction>
) : NullableListMapper<NetworkExplorer.Glance.Action, Explorer.Glance.Action> {
    override fun map(input: List<NetworkExplorer.Glance.Action>?): List<Explorer.Glance.Action> {
        // A null list gives an empty list. Null elements are kept, and each becomes an action
        // built from empty strings and a null link type.
        input ?: return emptyList()
        return input.map { action ->
            Explorer.Glance.Action(
                action = networkLinkMapper.map(
                    NetworkClickAction(
                        action?.linkKey ?: "",
                        action?.linkType,
                        action?.title ?: "",
                        action?.icon ?: ""
                    )
                ),
                actionType = Explorer.Glance.Action.ActionType.map(action?.actionType?.ordinal)
            )
        }
    }
}
