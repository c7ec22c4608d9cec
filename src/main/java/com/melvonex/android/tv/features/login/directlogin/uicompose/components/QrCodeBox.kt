/*
 * Shows the square QR-code area of the direct-login screen, choosing its content from the
 * passed-in state: the QR image once a verify code exists, otherwise a spinner while loading,
 * otherwise a retry button on error. The box is clipped to the theme's medium shape and kept
 * square. A remembered transition state makes the QR image fade in.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.MaterialTheme
import com.melvonex.android.domain.features.directLogin.model.VerifyCode
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.button.primaryButton
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.image.CoilImage

@Composable
fun QrCodeBox(
    state: DirectLoginContract.State,
    modifier: Modifier = Modifier,
    onTryAgainClick: () -> Unit
) {
    // Starts hidden so that AnimatedVisibility runs its fade-in when the target flips to true;
    // `remember` keeps it across recompositions, so the fade plays only on the first reveal.
    val visibleState = remember {
        MutableTransitionState(false)
    }
    Box(
        modifier = modifier
            .aspectRatio(
                1f,
                false
            )
            .clip(MaterialTheme.shapes.medium)
    ) {
        // A verify code different from `VerifyCode.empty` takes priority, so `isLoading` and
        // `isError` are ignored once a code is present.
        if (state.verifyCode != VerifyCode.empty) {
            // Nothing here sets the target back to false, so later code changes swap the image
            // without fading again.
            visibleState.targetState = true

            AnimatedVisibility(
                visibleState = visibleState,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(spring(stiffness = 50f))
            ) {
                // Coil loads the QR image from its URL, showing the placeholder drawable meanwhile
                // and the broken-image drawable if loading fails.
                CoilImage(
                    data = state.verifyCode.qrURL,
                    placeholder = R.drawable.ic_image_24,
                    errorImage = R.drawable.ic_broken_image,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        } else if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.primary
            )
        } else if (state.isError) {
            // Only reached with no code and no loading; if `isError` is also false, the box stays
            // empty.
            primaryButton(
                text = stringResource(id = R.string.try_again),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.spacing_all_26dp))
                    .width(dimensionResource(id = R.dimen.size_small_button_width))
                    .align(Alignment.Center),
                onClick = onTryAgainClick,
            )
        }
    }
}
