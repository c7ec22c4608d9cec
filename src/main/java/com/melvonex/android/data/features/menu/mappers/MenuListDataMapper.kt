/*
 * Turns network menu records into domain HeaderMenuItem objects. Any missing field gets a fixed
 * default, and network link types are reduced to the domain's type set.
 */
package com.melvonex.android.data.features.menu.mappers

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.domain.features.menu.models.HeaderMenuItem
import com.talbevio.network.features.menu.NetworkMenu
import com.talbevio.network.features.vitrine.LinkType
import javax.inject.Inject

/**
 * Map a list of [NetworkMenu] instances to a list [HeaderMenuItem]
 * that is applicable to the domain layer.
 *
 */
class MenuListDataMapper @Inject constructor() : ListMapper<NetworkMenu, HeaderMenuItem> {

    /**
     * Produces one item per input, in the same order. An empty list gives an empty list.
     */
    override fun map(input: List<NetworkMenu>): List<HeaderMenuItem> {
        return input.map { mapMenu(it) }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun mapLinkType(linkType: LinkType?): HeaderMenuItem.Type {
        // A null link type, or any type not listed here, becomes UNKNOWN. CATEGORY1 joins
        // CATEGORY. LOGOUT, SUBSCRIBE, PROFILE and ACCOUNT are kept by NetworkMenuToEntityMapper
        // but become UNKNOWN here.
        return when (linkType) {
            LinkType.CATEGORY -> HeaderMenuItem.Type.CATEGORY
            LinkType.LIST -> HeaderMenuItem.Type.LIST
            LinkType.SEARCH -> HeaderMenuItem.Type.SEARCH
            LinkType.LOGIN -> HeaderMenuItem.Type.LOGIN
            LinkType.CATEGORY1 -> HeaderMenuItem.Type.CATEGORY
            else -> HeaderMenuItem.Type.UNKNOWN
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun mapMenu(it: NetworkMenu): HeaderMenuItem {
        // Missing values become -1, "" or false. For example, a record with only id 5 maps to id
        // 5, an empty title and link, type UNKNOWN, and defaultFocus false.
        return HeaderMenuItem(
            id = it.id ?: -1,
            title = it.title ?: "",
            type = mapLinkType(it.linkType),
            link = it.linkKey ?: "",
            iconOutlinedUrl = it.iconOutlinedUrl ?: "",
            iconFilledUrl = it.iconFilledUrl ?: "",
            defaultFocus = it.defaultFocus ?: false
        )
    }
}
