/*
 * Draws a TV outlined button whose content switches between a centered text label and a circular
 * progress spinner, both driven by showProgressIndicator. The same flag also disables the button,
 * so a click can't reach the caller while the spinner shows. Theme colors supply the idle
 * (primary), focused (secondary) and disabled (surface) looks.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.OutlinedButton
import androidx.tv.material3.OutlinedButtonDefaults
import androidx.tv.material3.Text
import com.melvonex.android.tv.R

/**
 * enabled defaults to the inverse of showProgressIndicator, but an explicit enabled = true still
 * can't turn the button on during progress, because both flags are combined below.
 */
@Composable
fun BorderButton(
    text: String,
    modifier: Modifier = Modifier,
    showProgressIndicator: Boolean = false,
    enabled: Boolean = !showProgressIndicator,
    onClick: () -> Unit,
) {

    // Both conditions must hold: for example, enabled = true with showProgressIndicator = true
    // gives false.
    val isButtonEnable = enabled && !showProgressIndicator

    val border = Border(
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.border),
        shape = MaterialTheme.shapes.small,
    )


    // The lambda checks isButtonEnable again on top of the enabled parameter, so onClick is
    // skipped even if a click event arrives while the button is disabled.
    OutlinedButton(
        onClick = { if (isButtonEnable) onClick() },
        modifier = modifier,
        enabled = isButtonEnable,
        shape = OutlinedButtonDefaults.shape(shape = MaterialTheme.shapes.small),
        colors = OutlinedButtonDefaults.colors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            focusedContainerColor = MaterialTheme.colorScheme.secondary,
            focusedContentColor = MaterialTheme.colorScheme.onSecondary,
            disabledContainerColor = MaterialTheme.colorScheme.surface,
            disabledContentColor = MaterialTheme.colorScheme.onSurface,
        ),
        border = OutlinedButtonDefaults.border(
            border,
            border,
            border,
            border,
        ),
        contentPadding = PaddingValues(
            start = dimensionResource(R.dimen.spacing_all_26dp),
            top = dimensionResource(R.dimen.spacing_all_12dp),
            end = dimensionResource(R.dimen.spacing_all_26dp),
            bottom = dimensionResource(R.dimen.spacing_all_12dp),
        ),
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The zero-length fadeOut makes the label disappear at once instead of overlapping the
            // spinner during a fade.
            AnimatedVisibility(
                visible = !showProgressIndicator,
                exit = fadeOut(animationSpec = keyframes { durationMillis = 0 })
            ) {
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge,
                )
            }

            // The spinner uses onSurface, matching disabledContentColor, because the button is
            // always disabled while the spinner is visible.
            AnimatedVisibility(
                visible = showProgressIndicator,
                exit = fadeOut(animationSpec = keyframes { durationMillis = 0 })
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    strokeWidth = dimensionResource(R.dimen.spacing_all_3dp),
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }

        }


    }
}
