/*
 * Draws a looping loading indicator of six white dots that slide in from the right while fading
 * in, then slide off to the left while fading out. A remembered transition state drives
 * AnimatedVisibility. An effect keyed on the settled state flips the target each time an animation
 * finishes, so the show and hide phases keep alternating.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.LayoutDirection
import com.melvonex.android.tv.R
import kotlinx.coroutines.delay

@Composable
internal fun HorizontalDotedLoading(modifier: Modifier = Modifier) {
    val state = remember {
        // Starts hidden so the first toggle animates the dots in
        MutableTransitionState(false)
    }

    // Toggles visibility every time the current state settles, looping the animation
    LaunchedEffect(state.currentState) {
        // A 50 ms pause separates each finished phase from the next.
        delay(50)
        // Setting the target starts the opposite animation, and when it settles, currentState
        // changes and relaunches this effect.
        state.targetState = !state.currentState
    }

    // Forcing left-to-right keeps index 0 as the leftmost dot, so the per-index slide distances
    // follow on-screen order.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The fade runs 1200 ms and the slides run 1000 ms, so the dots stop moving before the
        // fade and the phase finish.
        AnimatedVisibility(
            modifier = modifier.fillMaxHeight(),
            visibleState = state,
            enter = fadeIn(
                keyframes { durationMillis = 1200 }
            ),
            exit = fadeOut(keyframes { durationMillis = 1200 })
        ) {
            Row(
                modifier = Modifier
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each dot enters from index + 2 dot widths to the right: dot 0 from 2 widths and
                // dot 5 from 7.
                repeat(6) { index ->
                    Canvas(
                        modifier = Modifier
                            .padding(start = dimensionResource(R.dimen.spacing_horizontal_doted_loading))
                            .size(dimensionResource(R.dimen.size_horizontal_doted_loading))
                            .animateEnterExit(
                                enter = slideInHorizontally(animationSpec = keyframes { durationMillis = 1000 },
                                    initialOffsetX = { it * (index + 2) }),
                                exit = slideOutHorizontally(animationSpec = keyframes { durationMillis = 1000 },
                                    targetOffsetX = {
                                        -(it * when (index) {
                                            // Exit distances shrink with index: dot 0 moves 9
                                            // widths left, dot 1 seven, dot 2 six, dot 3 five, dot
                                            // 4 four and dot 5 three.
                                            0 -> index + 9
                                            1 -> index + 6
                                            2 -> index + 4
                                            3 -> index + 2
                                            4 -> index
                                            5 -> index - 2
                                            else -> index - 3
                                        })
                                    })
                            ),
                        onDraw = { drawCircle(color = Color.White) },
                    )
                }
            }
        }
    }

}
