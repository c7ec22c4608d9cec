/*
 * Renders a TV primary button that shows its label or, while busy, a progress spinner in the
 * label's place. Shape, border, padding and colors come from the theme and dimension resources and
 * are passed to the TV Material Button, whose click is ignored whenever the button is disabled or
 * busy.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R

@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    showProgressIndicator: Boolean = false,
    enabled: Boolean = !showProgressIndicator,
    onClick: () -> Unit,
) {
    // Progress always wins over enabled: a caller passing enabled = true with
    // showProgressIndicator = true still gets false, so the button cannot be clicked while the
    // spinner shows.
    val isButtonEnable = enabled && !showProgressIndicator
    val shape = ButtonDefaults.shape(
        shape = MaterialTheme.shapes.small
    )
    // Removing the border only when focused and disabled keeps a busy button from showing a focus
    // outline.
    val border = ButtonDefaults.border(
        focusedDisabledBorder = Border.None
    )

    val contentPadding = PaddingValues(
        horizontal = dimensionResource(R.dimen.spacing_small),
        vertical = dimensionResource(R.dimen.spacing_all_12dp)
    )

    // Focus swaps the primary fill for the surface color, so the focused button is the one that
    // stands out from unfocused primary buttons.
    val colors = ButtonDefaults.colors(
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        focusedContainerColor = MaterialTheme.colorScheme.surface,
        focusedContentColor = MaterialTheme.colorScheme.onSurface,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant
    )

    // The click is checked against isButtonEnable a second time, so onClick is never called while
    // disabled or busy.
    Button(
        onClick = {
            if (isButtonEnable) { onClick() }
        },
        modifier = modifier,
        enabled = isButtonEnable,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding

    ) {
        // Label and progress indicator swap places; the outgoing one disappears instantly
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // A zero-length keyframes exit hides the label at once, while entry keeps
            // AnimatedVisibility's default animation.
            AnimatedVisibility(
                visible = !showProgressIndicator,
                exit = fadeOut(
                    animationSpec = keyframes { durationMillis = 0 }
                )
            ) {
                Text(
                    text = text,
                    style = MaterialTheme.typography.labelLarge
                )
            }

            AnimatedVisibility(
                visible = showProgressIndicator,
                exit = fadeOut(
                    animationSpec = keyframes { durationMillis = 0 }
                )
            ) {
                // The spinner is sized from the numeric value of the labelLarge font size, so a
                // font size of 14 gives 14.dp, plus spacing_small padding on each side.
                CircularProgressIndicator(
                    strokeWidth = dimensionResource(R.dimen.spacing_all_2dp),
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.spacing_small))
                        .size(MaterialTheme.typography.labelLarge.fontSize.value.dp)
                )
            }
        }
    }
}
