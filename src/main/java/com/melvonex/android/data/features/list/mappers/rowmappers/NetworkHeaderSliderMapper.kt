/*
 * Maps nullable header-slider DTO lists to domain HeaderSlider models, dropping null entries and
 * returning an empty list for a null input. Each DTO goes through the member extension
 * toHeaderSlider, which takes the first URL of each cover list and fills missing text with empty
 * strings. It sends both the slide's own link and each button's link through the injected
 * click-action mapper.
 */
package com.melvonex.android.data.features.list.mappers.rowmappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.list.models.Button
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.HeaderSlider
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Schedule
import com.melvonex.android.domain.features.list.models.Title
import com.talbevio.network.features.vitrine.NetworkClickAction
import com.talbevio.network.features.vitrine.rows.headerslider.ButtonDto
import com.talbevio.network.features.vitrine.rows.headerslider.HeaderSliderItemDto
import javax.inject.Inject

class NetworkHeaderSliderMapper @Inject constructor(
    private val networkLinkMapper: Mapper<NetworkClickAction, ClickAction>,
) : NullableListMapper<HeaderSliderItemDto, HeaderSlider> {
    override fun map(input: List<HeaderSliderItemDto>?): List<HeaderSlider> =
        input
            ?.filterNotNull()
            ?.map { dto -> dto.toHeaderSlider() }
            .orEmpty()

    /**
     * Uses the slide's link text as the click-action title and passes no cover URL, unlike the
     * button actions built in toHeaderSlider.
     */
    fun HeaderSliderItemDto.toClickAction(): ClickAction =
        networkLinkMapper.map(
            NetworkClickAction(
                linkKey = linkKey,
                linkType = linkType,
                title = linkText,
                coverUrl = null,
            ),
        )

    /**
     * Each cover field reads only index 0 of its list, so a null or empty list yields
     * CoverArt.empty(), and for desktopCovers ["d1.jpg", "d2.jpg"] the coverArt holds "d1.jpg".
     * The sources are desktopCovers for coverArt, mobileCovers for imageHeader and covers for
     * imageHeaderHd. Every button's click action carries that first desktop cover URL as its
     * coverUrl, and a null buttons list becomes an empty list.
     */
    fun HeaderSliderItemDto.toHeaderSlider(): HeaderSlider =
        HeaderSlider(
            title = Title(title.orEmpty()),
            id = uid.orEmpty().let(::Id),
            coverArt = desktopCovers?.getOrNull(0)?.let { CoverArt(Image(it)) } ?: CoverArt.empty(),
            imageHeader = mobileCovers?.getOrNull(0)?.let { CoverArt(Image(it)) } ?: CoverArt.empty(),
            imageHeaderHd = covers?.getOrNull(0)?.let { CoverArt(Image(it)) } ?: CoverArt.empty(),
            clickAction = toClickAction(),
            logoUrl = logoUrl?.let { Image(it) } ?: Image.empty(),
            schedule = Schedule(schedule?.text.orEmpty(), schedule?.icon.orEmpty()),
            // Falls back to the content description when the description is blank.
            description = desc.takeIf { !it.isNullOrBlank() } ?: contentDescription.orEmpty(),
            buttons =
                buttons?.map { button: ButtonDto ->
                    Button(
                        text = button.linkText.orEmpty(),
                        clickAction =
                            networkLinkMapper.map(
                                input =
                                    NetworkClickAction(
                                        linkKey = button.linkKey,
                                        linkType = button.linkType,
                                        title = button.linkText,
                                        coverUrl = desktopCovers?.getOrNull(0),
                                    ),
                            ),
                        color = button.buttonColor.orEmpty(),
                        iconUrl = button.buttonIcon.orEmpty(),
                        type = button.buttonType.orEmpty(),
                    )
                }
                    ?: emptyList(),
        )
}
