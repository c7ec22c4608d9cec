package com.melvonex.android.data.features.menu.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper2
import com.melvonex.android.data.features.list.di.MenuLoadKey
import com.melvonex.android.data.features.menu.entities.MenuItemEntity
import com.melvonex.android.domain.features.menu.models.HeaderMenuItem
import com.talbevio.network.features.menu.NetworkMenu
import com.talbevio.network.features.vitrine.LinkType
import javax.inject.Inject

/**
 * Maps a [NetworkMenu] and [MenuLoadKey] to a [MenuItemEntity].
 */
class NetworkMenuToEntityMapper @Inject constructor() :
    Mapper2<NetworkMenu, MenuLoadKey, MenuItemEntity> {

    /**
     * Maps a [NetworkMenu] and [MenuLoadKey] to a [MenuItemEntity].
     *
     * @param input The [NetworkMenu] to be mapped.
     * @param key The [MenuLoadKey] to be used for mapping.
     * @return The mapped [MenuItemEntity].
     */
    override fun map(input: NetworkMenu, key: MenuLoadKey): MenuItemEntity {
        // profileKey and languageCode fill two of the three primary-key columns, tying each row to
        // one profile and language.
        val profileId = key.profileKey
        // Items without an id all get -1, so with REPLACE inserts only the last one per profile
        // and language remains. linkType is stored as an ordinal, so reads must use the same
        // HeaderMenuItem.Type order.
        return MenuItemEntity(
            id = input.id ?: -1,
            title = input.title ?: "",
            iconOutlinedUrl = input.iconOutlinedUrl ?: "",
            iconFilledUrl = input.iconFilledUrl ?: "",
            linkKey = input.linkKey ?: "",
            linkType = (mapLinkType(input.linkType)).ordinal,
            defaultFocus = input.defaultFocus ?: false,
            profileId = profileId,
            language = key.languageCode
        )
    }

    /**
     * Maps a [LinkType] to a [HeaderMenuItem.Type].
     *
     * @param linkType The [LinkType] to be mapped.
     * @return The mapped [HeaderMenuItem.Type].
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal fun mapLinkType(linkType: LinkType?): HeaderMenuItem.Type {
        // LOGOUT, SUBSCRIBE, PROFILE and ACCOUNT keep their own types here, while
        // MenuListDataMapper maps them to UNKNOWN.
        return when (linkType) {
            LinkType.CATEGORY -> HeaderMenuItem.Type.CATEGORY
            LinkType.LIST -> HeaderMenuItem.Type.LIST
            LinkType.SEARCH -> HeaderMenuItem.Type.SEARCH
            LinkType.LOGIN -> HeaderMenuItem.Type.LOGIN
            LinkType.CATEGORY1 -> HeaderMenuItem.Type.CATEGORY
            LinkType.LOGOUT -> HeaderMenuItem.Type.LOGOUT
            LinkType.SUBSCRIBE -> HeaderMenuItem.Type.SUBSCRIBE
            LinkType.PROFILE -> HeaderMenuItem.Type.PROFILE
            LinkType.ACCOUNT -> HeaderMenuItem.Type.ACCOUNT
            else -> HeaderMenuItem.Type.UNKNOWN
        }
    }
}
