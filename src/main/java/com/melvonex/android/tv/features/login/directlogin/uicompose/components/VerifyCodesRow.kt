/*
 * Reveals a verification code one character per cell with an animation, once the state holds a
 * code other than `VerifyCode.empty`. A remembered transition state starts hidden and is
 * retargeted on every recomposition. `AnimatedVisibility` therefore fades the row in when a code
 * arrives. Each character's cell also slides up from below, and later cells start farther down.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.LayoutDirection
import com.melvonex.android.domain.features.directLogin.model.VerifyCode
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.text.WordHolderText

/**
 * This is an extension on `ColumnScope` so that the `Row` below can use the column's `align` for
 * horizontal centering.
 */
@Composable
fun ColumnScope.VerifyCodesRow(
    state: DirectLoginContract.State,
    modifier: Modifier = Modifier,
) {
    // The state starts at false even if a code is already present, so the row still animates in on
    // first composition.
    val codesVisibleState =
        remember {
            MutableTransitionState(false)
        }
    // This is reassigned on each recomposition, so the row shows when a code appears and hides
    // again if the code returns to `VerifyCode.empty`.
    codesVisibleState.targetState = state.verifyCode != VerifyCode.empty

    // Forcing left-to-right keeps the code's characters in their original order under
    // right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        AnimatedVisibility(
            visibleState = codesVisibleState,
            enter = fadeIn(spring(stiffness = Spring.StiffnessVeryLow)),
            modifier = modifier,
        ) {
            Row(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = dimensionResource(id = R.dimen.spacing_small)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_small)),
            ) {
                // Each character is uppercased and shown in its own cell. The slide offset is the
                // cell height times `index + 1`. For example, with a 40 px cell, index 0 starts 40
                // px below and index 2 starts 120 px below. All cells use the same spring, so they
                // settle in a staggered way.
                state.verifyCode.code.toList().forEachIndexed { index, c ->
                    WordHolderText(
                        title = c.toString().uppercase(),
                        modifier =
                            Modifier.animateEnterExit(
                                enter =
                                    slideInVertically(
                                        animationSpec = spring(
                                            dampingRatio = 0.75f,
                                            stiffness = Spring.StiffnessVeryLow,
                                        ),
                                    ) { it * (index + 1) },
                            ),
                    )
                }
            }
        }
    }
}
