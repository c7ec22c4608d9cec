/*
 * Keeps only the icons that have a non-blank url, in their original order.
 */
package com.melvonex.update.mappers

import com.melvonex.update.models.AppConfig
import com.melvonex.update.models.NetworkConfig

/**
 * Icons without a url are dropped.
 */
internal class IconsListDataMapper {
    /**
     * Example: [{name null, url "a"}, {name "x", url " "}] gives [AppIcon("", "a")]. A null list
     * gives an empty list.
     */
    fun map(icons: List<NetworkConfig.NetworkIcon>?): List<AppConfig.AppIcon> =
        icons.orEmpty().mapNotNull { icon ->
            val url = icon.url?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            AppConfig.AppIcon(name = icon.name.orEmpty(), url = url)
        }
}
