/*
 * A remote-control button for a slider's call-to-action. It shows an optional tinted icon and a
 * label, passes the button's action to the caller when clicked, and reports focus changes. Setting
 * shouldGainFocus to true pulls focus onto it through a FocusRequester. Left and right D-pad
 * presses are checked before the default handling: if no sibling button lies on that side, the
 * matching slider callback runs and the press is consumed; otherwise focus search moves to the
 * neighbour.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.home.compose.views.header.isDpadLeftKeyDown
import com.melvonex.android.tv.features.home.compose.views.header.isDpadRightKeyDown
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.image.CoilImage
import com.melvonex.android.tv.features.vitrine.domain.compose.UiButton
import com.melvonex.android.tv.features.vitrine.domain.compose.UiClickAction

import timber.log.Timber

@Composable
fun SliderActionButton(
    button: UiButton,
    onActionClick: (UiClickAction) -> Unit,
    moveToRightSlider: () -> Unit,
    moveToLeftSlider: () -> Unit,
    hasButtonOnLeft: Boolean = false,
    hasButtonOnRight: Boolean = false,
    onFocusStateChanged: (isFocused: Boolean) -> Unit,
    shouldGainFocus: Boolean,
    modifier: Modifier = Modifier
) {
    // The icon tint is kept in state because CoilImage takes an explicit tint instead of the
    // button's content colour. It starts at the unfocused content colour.
    var tintColor by remember { mutableStateOf(Color(0xFFE8E8E8)) }

    val focusRequester = remember { FocusRequester() }

    // Keyed on the flag, so the request runs only when it changes to true. Staying true across
    // recompositions does not request focus again, and changing to false does nothing.
    LaunchedEffect(shouldGainFocus) {
        if (shouldGainFocus) {
            focusRequester.requestFocus()
        }
    }

    Button(
        onClick = remember(onActionClick, button) { {
            onActionClick(button.action)
        } },
        modifier = modifier
            .onFocusChanged(remember(onFocusStateChanged) {
                { focusState: FocusState ->
                    Timber.d("onFocusState=is=%s, has=%s", focusState.isFocused, focusState.hasFocus)
                    // These two colours match focusedContentColor and contentColor below, so the
                    // icon changes colour together with the text.
                    tintColor = if (focusState.isFocused) {
                        Color(0xFF1A1A1A)
                    } else {
                        Color(0xFFE8E8E8)
                    }

                    // Passes isFocused rather than hasFocus, so only focus on the button itself is
                    // reported.
                    onFocusStateChanged(focusState.isFocused)
                }
            })
            // Horizontal D-pad presses move to the neighbouring slider when there is no button on that side.
            .onPreviewKeyEvent(remember(
                hasButtonOnRight,
                hasButtonOnLeft,
                moveToRightSlider,
                moveToLeftSlider
            ) {
                { keyEvent: KeyEvent ->
                    Timber.d("keyEvent=%s", keyEvent)
                    // Returning false lets the press reach normal focus traversal toward the
                    // adjacent button. Returning true consumes it so focus does not also move. For
                    // example, with hasButtonOnRight false, a right press calls moveToRightSlider
                    // and stops there.
                    if (isDpadRightKeyDown(keyEvent)) {
                        if (hasButtonOnRight) {
                            false
                        } else {
                            moveToRightSlider()
                            true
                        }
                    } else if (isDpadLeftKeyDown(keyEvent)) {
                        if (hasButtonOnLeft) {
                            false
                        } else {
                            moveToLeftSlider()
                            true
                        }
                    } else {
                        // Every other key, including key-up events and the centre press, passes
                        // through untouched, so clicking still works.
                        false
                    }
                }
            }
            )
            .focusRequester(focusRequester),
        shape = ButtonDefaults.shape(shape = MaterialTheme.shapes.small),
        colors = ButtonDefaults.colors(
            containerColor = Color(0x40FFFFFF),
            contentColor = Color(0xFFE8E8E8),
            focusedContainerColor = Color(0xFFFFFFFF),
            focusedContentColor = Color(0xFF1A1A1A)
        ),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp)
    ) {

        // The icon and its spacer appear only for a non-null, non-empty URL. A null or empty URL
        // gives the text alone with no leading gap.
        if (!button.iconUrl.isNullOrEmpty()) {
            CoilImage(
                data = button.iconUrl,
                tint = tintColor,
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_small)))
        }


        // An empty label falls back to the localized watch_now string.
        Text(
            text = button.text.ifEmpty { stringResource(R.string.watch_now) },
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Previews under a Persian locale with a remote icon. shouldGainFocus is false, so nothing
 * requests focus.
 */
@Preview(locale = "fa")
@Composable
private fun SliderActionButtonPreview() {
    ComposeTvTheme {
        SliderActionButton(
            modifier = Modifier.padding(20.dp),
            button = UiButton(
                text = "پخش",
                color = "",
                action = UiClickAction.Detail("3", "", ""),
                iconUrl = "https://picsum.photos/200"
            ),
            shouldGainFocus = false,
            onActionClick = {},
            moveToRightSlider = {},
            moveToLeftSlider = {},
            onFocusStateChanged = {}
        )
    }
}
