/*
 * Holds a link key and LinkType, with optional title, cover URL and row MoreType defaulting to
 * null.
 */
package com.talbevio.network.features.vitrine

import com.talbevio.network.features.vitrine.rows.NetworkRow

data class NetworkClickAction(
    val linkKey: String?,
    val linkType: LinkType?,
    val title: String? = null,
    val coverUrl: String? = null,
    val moreType: NetworkRow.MoreType? = null
)
