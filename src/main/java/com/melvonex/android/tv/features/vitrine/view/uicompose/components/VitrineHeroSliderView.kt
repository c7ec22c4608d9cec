/*
 * Shows hero slider covers in a full-screen horizontal pager, each cover topped with two gradient
 * layers. The state's selected index drives the pager. A valid index animates the pager to that
 * page. An out-of-range index is handed back through the callback so the caller can supply a
 * wrapped index.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.melvonex.android.tv.features.home.compose.views.HeroSliderState
import com.melvonex.android.tv.features.home.compose.views.coverOverlayGradient
import com.melvonex.android.tv.features.home.compose.views.coverThumbnailGradient
import com.melvonex.android.tv.features.vitrine.domain.compose.HeroSlider
import com.melvonex.imageloading.compose.SabaAsyncImage
import timber.log.Timber

@Composable
fun BoxScope.HeroSliderImage(
    state: HeroSliderState,
    onPageIndexChanged: (Int) -> Unit,
) {
    val initialIndex = state.selectedIndex
    val pullPage = state.lazyPagingItems
    Timber.d("HerSlider(), itemCOunt=%s", pullPage.itemCount)

    val sliders = state.sliders

    Timber.d("HerSlider(), pageIndex=%s, size=%s", initialIndex, sliders.size)

    // The initial page only applies when the pager state is first remembered; later index changes
    // reach the pager through the effect below.
    val pagerState = rememberPagerState(
        initialPage = initialIndex,
        pageCount = { sliders.size }
    )
    // Keyed on the index, so the effect restarts only when the selected index changes.
    LaunchedEffect(initialIndex) {
        // Out-of-range indices wrap around to the other end of the list.
        if (initialIndex >= sliders.size) {
            // With 5 sliders, index 5 makes the callback receive 0.
            onPageIndexChanged(0)
        } else if (initialIndex < 0) {
            // With 5 sliders, index -1 makes the callback receive 4.
            onPageIndexChanged(sliders.size - 1)
        } else {
            pagerState.animateScrollToPage(initialIndex)
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
    ) { page ->
        PagerContent(sliders[page])
    }
}

@Composable
private fun PagerContent(sliderItem: HeroSlider) {
    Box(Modifier.fillMaxSize()) {
        CoverImage(sliderItem)
        BottomGradients()
    }
}

@Composable
private fun BottomGradients() {
    Box(
        Modifier
            .fillMaxSize()
            .background(coverOverlayGradient())
    )
    // Drawn after the overlay gradient, so this layer sits on top of it.
    Box(
        Modifier
            .fillMaxSize()
            .background(coverThumbnailGradient())
    )
}

@Composable
private fun CoverImage(slider: HeroSlider) {
    SabaAsyncImage(
        Modifier.fillMaxSize(),
        slider.coverUrl,
        true,
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
}
