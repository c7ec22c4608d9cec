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
    /**
     * Null items are dropped, so the result can be shorter than the input. A null list gives an
     * empty list.
     */
    override fun map(input: List<HeaderSliderItemDto?>?): List<HeaderSlider> =
        input
            ?.filterNotNull()
            ?.map { dto -> dto.toHeaderSlider() }
            .orEmpty()

    /**
     * The slide's own click action never carries a link image; only its buttons pass one.
     */
    fun HeaderSliderItemDto.toClickAction(): ClickAction =
        networkLinkMapper.map(
            NetworkClickAction(
                linkKey = readLinkKey(),
                linkType = readLinkType(),
                linkText = readLinkText(),
                linkImage = null,
            ),
        )

    /**
     * Each image field takes only the first URL of its list, and a missing or empty list gives
     * CoverArt.empty(). Every button's link image is the slide's first desktop cover rather than
     * anything from the button itself. Button titles reuse the button's link text, and a null
     * buttons list gives no buttons.
     */
    fun HeaderSliderItemDto.toHeaderSlider(): HeaderSlider =
        HeaderSlider(
            title = Title(readTitle().orEmpty()),
            id = readUid().orEmpty().let(::Id),
            coverArt = readDesktopCovers()?.getOrNull(0)?.let { CoverArt(Image(it)) } ?: CoverArt.empty(),
            imageHeader = readMobileCovers()?.getOrNull(0)?.let { CoverArt(Image(it)) } ?: CoverArt.empty(),
            imageHeaderHd = readCovers()?.getOrNull(0)?.let { CoverArt(Image(it)) } ?: CoverArt.empty(),
            clickAction = toClickAction(),
            logoUrl = readLogoUrl()?.let { Image(it) } ?: Image.empty(),
            schedule = Schedule(readSchedule()?.textField.orEmpty(), readSchedule()?.iconField.orEmpty()),
            // Falls back to the content description when the description is blank.
            description = readDesc().takeIf { !it.isNullOrBlank() } ?: readContentDescription().orEmpty(),
            buttons =
                readButtons()?.map { button: ButtonDto ->
                    Button(
                        title = button.readLinkText().orEmpty(),
                        clickAction =
                            networkLinkMapper.map(
                                input =
                                    NetworkClickAction(
                                        linkKey = button.readLinkKey(),
                                        linkType = button.readLinkType(),
                                        linkText = button.readLinkText(),
                                        linkImage = readDesktopCovers()?.getOrNull(0),
                                    ),
                            ),
                        bgColor = button.readButtonColor().orEmpty(),
                        bgIcon = button.readButtonIcon().orEmpty(),
                        buttonType = button.readButtonType().orEmpty(),
                    )
                }
                    ?: emptyList(),
        )
}
