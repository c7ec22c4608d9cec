/*
 * Draws the hero slider's page dots from a HeroSliderState, reading only its slide count and
 * selected index. Each dot animates its own width and colour. When selectedIndex changes, the old
 * dot shrinks and fades while the new one grows, both at the same time.
 */
package com.melvonex.android.tv.features.home.compose.views.header

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import com.melvonex.android.tv.features.home.compose.views.HeroSliderState

/**
 * One dot per hero slide at the bottom of the hero; the selected slide's dot is wider and in the
 * primary colour. Nothing is drawn for a single slide.
 */
@Composable
fun BoxScope.DotsIndicator(heroSliderState: HeroSliderState) {
    val count = heroSliderState.sliderCount
    // With zero or one slide the function returns before emitting anything, so no Row takes space
    // at the bottom of the hero.
    if (count <= 1) return
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One Box per index from 0 until count. For example, with count 4 and selectedIndex 2 the
        // third dot is 18 dp wide and the others are 6 dp. If selectedIndex falls outside that
        // range, every dot stays unselected.
        repeat(count) { index ->
            val isSelected = index == heroSliderState.selectedIndex
            // The animation state is kept per dot slot across recompositions, so a change of
            // selection tweens between 6 and 18 dp instead of jumping.
            val width by animateDpAsState(if (isSelected) 18.dp else 6.dp, label = "dotWidth")
            val color by animateColorAsState(
                if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                label = "dotColor",
            )
            // The height equals the unselected width, so an unselected dot is a 6 dp circle and a
            // selected one is a pill.
            Box(
                modifier = Modifier
                    .height(6.dp)
                    .width(width)
                    .background(color, CircleShape),
            )
        }
    }
}
