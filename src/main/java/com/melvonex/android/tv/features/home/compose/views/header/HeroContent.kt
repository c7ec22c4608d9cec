/*
 * Renders the text-and-buttons part of a home-screen hero slide from one HeroSlider item: a logo,
 * an optional schedule line, a description and a horizontal row of action buttons. HeroContent
 * stacks these in a column centred in the caller's Box. It passes its click, slide-move and focus
 * callbacks unchanged to ButtonsRow, which hands them to every SliderActionButton. Nothing here
 * holds state. Which slide is shown and whether focus should be claimed both come from the caller
 * on each composition.
 */
package com.melvonex.android.tv.features.home.compose.views.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme

import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.vitrine.domain.compose.HeroSlider
import com.melvonex.android.tv.features.vitrine.domain.compose.UiSchedule
import com.melvonex.android.tv.features.vitrine.domain.compose.UiButton
import com.melvonex.android.tv.features.vitrine.domain.compose.UiClickAction
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.button.SliderActionButton
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.image.MovieLogo
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.text.MovieDescriptionText
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.text.MoviePublishDateText

import java.time.Instant

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import timber.log.Timber

/**
 * Lays out the slide's buttons in a LazyRow and derives per-button flags from each index. Each
 * button learns whether it has a neighbour on either side, and only the first one may request
 * focus.
 */
@Composable
private fun ButtonsRow(
    modifier: Modifier = Modifier,
    buttons: ImmutableList<UiButton>,
    onActionClick: (action: UiClickAction) -> Unit,
    moveToRightSlider: () -> Unit,
    moveToLeftSlider: () -> Unit,
    onFocusStateChanged: (Boolean) -> Unit,
    shouldGainFocus: Boolean
) {
    // This debug log is written each time ButtonsRow composes, not once per slide.
    Timber.d("ButtonsRow buttons=%s", buttons)
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Flags are traced from the index. With three buttons (lastIndex 2), button 0 gets
        // left=false and right=true, button 1 gets both true, and button 2 gets right=false. A
        // single button gets both false. With an empty list no item is emitted, so a true
        // shouldGainFocus reaches no button.
        itemsIndexed(
            items = buttons,
        ) { index, item ->
            SliderActionButton(
                button = item,
                onActionClick = onActionClick,
                moveToRightSlider = moveToRightSlider,
                moveToLeftSlider = moveToLeftSlider,
                hasButtonOnRight = index != buttons.lastIndex,
                hasButtonOnLeft = index != 0,
                onFocusStateChanged = onFocusStateChanged,
                shouldGainFocus = shouldGainFocus && index == 0,
            )
        }
    }
}

/**
 * Declared on BoxScope because align(Alignment.Center) below is only available inside a Box, so
 * callers must place it in one. shouldGainFocus is not used here. It is forwarded to ButtonsRow,
 * which applies it only to the first button.
 */
@Composable
fun BoxScope.HeroContent(
    modifier: Modifier = Modifier,
    sliderItem: HeroSlider,
    onActionClick: (action: UiClickAction) -> Unit,
    moveToRightSlider: () -> Unit,
    moveToLeftSlider: () -> Unit,
    shouldGainFocus: Boolean,
    onFocusStateChanged: (Boolean) -> Unit
) {
    Column(
        modifier = modifier
            .wrapContentSize()
            .align(alignment = Alignment.Center),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        MovieLogo(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.spacing_small),
                bottom = dimensionResource(id = R.dimen.spacing_extra_small),
                top = 0.dp,
                end = 0.dp
            ),
            logo = sliderItem.logoUrl,
        )
        // When the schedule text is empty, the whole date row and its top padding are left out, so
        // the description sits directly under the logo. The schedule's icon is passed as
        // mediaPublishDate.
        if (sliderItem.schedule.text.isNotEmpty()) {
            MoviePublishDateText(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.spacing_normal),
                    top = dimensionResource(id = R.dimen.spacing_small),
                    bottom = 0.dp,
                    end = 0.dp
                ),
                mediaPublishText = sliderItem.schedule.text,
                mediaPublishDate = sliderItem.schedule.icon,
            )
        }
        // The description is coloured with the theme's onSurface colour, so it follows the
        // enclosing MaterialTheme rather than a fixed value.
        MovieDescriptionText(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.spacing_small),
                bottom = 0.dp,
                top = dimensionResource(id = R.dimen.spacing_normal),
                end = 0.dp
            ),
            text = sliderItem.description,
            color = MaterialTheme.colorScheme.onSurface
        )
        // A fixed spacing_large gap keeps the buttons apart from the text block whatever lengths
        // the texts have.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_large)))
        // fillMaxWidth makes the row as wide as the column, not the screen, because the column
        // itself only wraps its content.
        ButtonsRow(
            modifier = Modifier.fillMaxWidth(),
            buttons = sliderItem.buttons,
            onActionClick = onActionClick,
            moveToRightSlider = moveToRightSlider,
            moveToLeftSlider = moveToLeftSlider,
            onFocusStateChanged = onFocusStateChanged,
            shouldGainFocus = shouldGainFocus,
        )
    }
}

/**
 * Preview with sample data and no-op callbacks. The Box is needed to give HeroContent its BoxScope
 * receiver. shouldGainFocus is true, so the first of the two buttons asks for focus.
 */
@Composable
@Preview(locale = "fa")
private fun HeroContentPreview() {
    ComposeTvTheme {
        Box {
            HeroContent(
                sliderItem = HeroSlider(
                    coverUrl = "",
                    logoUrl = "tPfUWdQThIrqmsFVnx3VcKRDQ1r",
                    description = "مطابقت طرحی و جستجوی جهان برتر تناقضی به عنوان یک الگوست اساسی برای بررسی دنیای آینده.",
                    schedule = UiSchedule(
                        text = "پنجشنبه ۲۷ فروردین",
                        icon = ""
                    ),
                    buttons = persistentListOf(
                        UiButton(
                            text = "پخش",
                            color = "#FFFFFF",
                            action = UiClickAction.Detail("fetdLmjeN59FhrGLZmfnLBwGm7M", "فصل انتخاب", ""),
                            iconUrl = ""
                        ),
                        UiButton(
                            text = "جزئیات",
                            color = "#FFFFFF",
                            action = UiClickAction.Unknown,
                            iconUrl = ""
                        )
                    )
                ),
                onActionClick = {

                },
                shouldGainFocus = true,
                onFocusStateChanged = { },
                moveToRightSlider = {},
                moveToLeftSlider = {}
            )
        }
    }
}
