/*
 * Builds the direct-login screen: a title above one row that holds QR-code login on the left, a
 * divider labelled with the "or" string, and SMS login on the right. Data flows one way from
 * DirectLoginContract.State. The QR view gets the whole state, while the SMS pane gets only
 * phoneNumber and isSmsLoading. User actions go straight back out through the callbacks, so the
 * caller owns every state change. The preview functions render the screen with a default State and
 * no-op callbacks.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.divider.VerticalDividerWithMiddleText
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.text.PageTitleText
import com.melvonex.android.tv.features.login.directlogin.util.DevicePreviews

/**
 * Holds no state of its own, so the phone field only shows edits if the caller feeds
 * onPhoneNumberChanged results back in as a new state.phoneNumber.
 */
@Composable
fun DirectLoginScreen(
    state: DirectLoginContract.State,
    onPhoneNumberChanged: (String) -> Unit,
    onSendSmsClicked: (String) -> Unit,
    onTryAgainClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Title has only start and top padding, so it can run to the right edge, unlike the row
        // below, which is also padded at the end.
        PageTitleText(
            text = stringResource(R.string.login_description_new),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.spacing_large),
                    top = dimensionResource(R.dimen.spacing_large),
                )
        )
        // Both panes take weight(1f), so they split the width left after the divider and its
        // horizontal padding equally between them.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = dimensionResource(R.dimen.spacing_large),
                    top = dimensionResource(R.dimen.spacing_all_40dp),
                    end = dimensionResource(R.dimen.spacing_large),
                ),
            verticalAlignment = Alignment.Top
        ) {
            // Of the three callbacks, only onTryAgainClick goes to the QR view.
            LoginByQrCodeView(
                state,
                Modifier.weight(1f),
                onTryAgainClick = onTryAgainClick
            )
            // fillMaxHeight stretches the divider to the row's height, which fillMaxSize makes the
            // space left under the title.
            VerticalDividerWithMiddleText(
                text = stringResource(R.string.or),
                Modifier
                    .fillMaxHeight()
                    .padding(
                        start = dimensionResource(R.dimen.spacing_all_50dp),
                        end = dimensionResource(R.dimen.spacing_all_50dp)
                    )
            )
            // isLoadingSendSms lets the SMS pane reflect a send in progress from
            // state.isSmsLoading.
            LoginBySmsScreen(
                state.phoneNumber,
                onPhoneNumberChanged,
                onSendSmsClicked,
                Modifier.weight(1f),
                isLoadingSendSms = state.isSmsLoading
            )
        }
    }
}

@DevicePreviews
@Composable
fun DirectLoginSuccessPreview() {
    ComposeTvTheme {
        DirectLoginScreen(
            state = DirectLoginContract.State(),
            onPhoneNumberChanged = {},
            onSendSmsClicked = {},
            onTryAgainClick = {}
        )
    }
}

/**
 * Fixes the canvas at 1280×720 dp on an automotive landscape device profile, rather than using the
 * shared DevicePreviews set.
 */
@Preview(device = "id:automotive_1024p_landscape", heightDp = 720, widthDp = 1280)
@Composable
fun DirectLoginLoadingPreview() {
    ComposeTvTheme {
        DirectLoginScreen(
            state = DirectLoginContract.State(),
            onPhoneNumberChanged = {},
            onSendSmsClicked = {},
            onTryAgainClick = {}
        )
    }
}

@Preview(device = "id:automotive_1024p_landscape", heightDp = 720, widthDp = 1280)
@Composable
fun DirectLoginErrorPreview() {
    ComposeTvTheme {
        DirectLoginScreen(
            state = DirectLoginContract.State(),
            onPhoneNumberChanged = {},
            onSendSmsClicked = {},
            onTryAgainClick = {}
        )
    }
}
