/*
 * Models one header-slider row of a JSON response as an immutable data class whose properties fill
 * in NetworkRow's overridden members. Each property is nullable and bound to a snake_case key with
 * @Json, so a key the payload omits leaves that property null. The slider entries sit one level
 * down, under headersliders.data, through the nested Items type.
 */
package com.talbevio.network.features.vitrine.rows

import com.talbevio.network.features.vitrine.LinkType
import com.talbevio.network.features.vitrine.rows.NetworkRow.MoreType
import com.talbevio.network.features.vitrine.rows.NetworkRow.NetworkLinks
import com.talbevio.network.features.vitrine.rows.NetworkRow.OutputType
import com.talbevio.network.features.vitrine.rows.headerslider.HeaderSliderItemDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Title and headerSliderItems are the only properties declared here rather than overridden, and
 * the internal constructor limits construction to this module.
 */
@JsonClass(generateAdapter = true)
data class HeaderSliderNetworkRow internal constructor(
    @Json(name = "id")
    override val id: Long?,
    @Json(name = "headersliders")
    val headerSliderItems: Items?,
    @Json(name = "output_type")
    override val type: OutputType?,
    @Json(name = "show_all")
    override val showAll: Boolean?,
    @Json(name = "show_extra_info")
    override val showExtraInfo: Boolean?,
    @Json(name = "link_type")
    override val linkType: LinkType?,
    @Json(name = "link_key")
    override val linkKey: String?,
    @Json(name = "link_text")
    override val linkText: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "tag_id")
    override val tagId: String?,
    @Json(name = "links")
    override val links: NetworkLinks?,
    @Json(name = "more_type")
    override val moreType: MoreType?
) : NetworkRow() {
    @JsonClass(generateAdapter = true)
    data class Items(
        @Json(name = "data")
        val sliders: List<HeaderSliderItemDto>?
    )
}
