/*
 * Lays out a header from a VitrineHeaderState as a vertical stack: logo, an animated title, a
 * metadata row, then an optional description, series row, live chip and online-cast chip. Each
 * optional block appears only when the state's predicates and fields allow it. Title changes
 * animate with a horizontal slide whose direction comes from comparing the old and new title. Two
 * helpers test Compose key events for a D-pad left or right key-down.
 */
package com.melvonex.android.tv.features.home.compose.views.header

import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType.Companion.KeyDown
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.MovieMetadataListRow
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.SeriesMetadataRow
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.chip.LiveInfoChip
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.chip.OnlineCastChip
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.image.MovieLogo
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.text.MovieDescriptionText
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.VitrineHeaderState
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.text.MovieTitleText
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
fun VitrineHeaderScreen(
    state: VitrineHeaderState,
    modifier: Modifier = Modifier,
) {
    // Children stack in the order they are declared, so the order of the blocks below is their
    // order on screen; the column wraps its content and gets small padding on both axes.
    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_small),
                vertical = dimensionResource(R.dimen.spacing_small),
            ),
    ) {
        // Movie logo
        MovieLogo(
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_extra_small)),
            logo = state.logo,
        )

        // Title
        AnimatedContent(
            targetState = state.title,
            transitionSpec = {
                if (targetState > initialState) {
                    // Titles are compared by their natural (string) ordering, so "Beta" replacing
                    // "Alpha" counts as greater: the new title slides in from the right edge
                    // (+width) and the old one leaves to the left (-width), both with a fade.
                    ContentTransform(
                        slideInHorizontally { width -> width } + fadeIn(),
                        slideOutHorizontally { width -> -width } + fadeOut(),
                    )
                } else {
                    // Covers smaller and equal titles by mirroring the motion: the new title
                    // enters from the left and the old one exits to the right.
                    ContentTransform(
                        slideInHorizontally { width -> -width } + fadeIn(),
                        slideOutHorizontally { width -> width } + fadeOut(),
                    )
                }
            },
            label = "",
        ) { title ->
            MovieTitleText(
                text = title,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // Metadata
        MovieMetadataListRow(
            rate = state.rate,
            imdbRate = state.imdbRate,
            minAge = state.minAge,
            metadatas = state.metadatas,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.spacing_extra_small)),
        )

        // Description
        if (state.description.isNullOrEmpty().not()) {
            // Reached only for a non-null, non-empty description, so orEmpty() just satisfies the
            // non-null parameter; the text is capped at one line when the online-cast chip is also
            // shown, otherwise two.
            MovieDescriptionText(
                text = state.description.orEmpty(),
                maxLines = if (state.isOnlineCast()) 1 else 2,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_small)),
            )
        }

        // Series metadata
        if (state.isSeries() && state.seriesInfo != null) {
            // Needs both isSeries() and a non-null seriesInfo; a series state without info shows
            // no row.
            SeriesMetadataRow(
                info = state.seriesInfo,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_small)),
            )
        }

        // The live chip needs isLive() and a non-empty liveTime, and it uses spacing_normal as top
        // padding where neighbouring blocks use spacing_small.
        if (state.isLive() && state.liveTime.isNullOrEmpty().not()) {
            LiveInfoChip(
                time = state.liveTime.orEmpty(),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_normal)),
            )
        }

        // online
        if (state.isOnlineCast()) {
            // Depends only on isOnlineCast(), the same check that shortens the description above,
            // so both change together.
            OnlineCastChip(Modifier.padding(top = dimensionResource(R.dimen.spacing_small)))
        }
    }
}

@Preview(device = "id:automotive_1024p_landscape", heightDp = 720, widthDp = 1280)
@Composable
fun MovieScreenPreview() {
    ComposeTvTheme {
    }
}

@Preview(device = "id:automotive_1024p_landscape", heightDp = 720, widthDp = 1280)
@Composable
fun SeriesScreenPreview() {
    ComposeTvTheme {
    }
}

@Preview(device = "id:automotive_1024p_landscape", heightDp = 720, widthDp = 1280)
@Composable
fun OnlineCastPreview() {
    ComposeTvTheme {
    }
}

@Preview(device = "id:automotive_1024p_landscape", heightDp = 720, widthDp = 1280)
@Composable
fun LivePreview() {
    ComposeTvTheme {
    }
}

/**
 * True only for a key-down whose native code is DPAD_LEFT; the matching key-up returns false, so a
 * handler built on this reacts to presses, including held-key repeats, and not to releases.
 */
fun isDpadLeftKeyDown(it: KeyEvent): Boolean = it.key.nativeKeyCode == KEYCODE_DPAD_LEFT && it.type == KeyDown

/**
 * Same test as the left helper, for DPAD_RIGHT.
 */
fun isDpadRightKeyDown(it: KeyEvent): Boolean = it.key.nativeKeyCode == KEYCODE_DPAD_RIGHT && it.type == KeyDown
