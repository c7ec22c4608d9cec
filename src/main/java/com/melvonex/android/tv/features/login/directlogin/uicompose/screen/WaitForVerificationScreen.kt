/*
 * Draws the TV login step shown after an SMS has been sent, while the user waits to verify.
 * WaitForVerificationScreen holds no state of its own: it reads everything from
 * DirectLoginContract.State and reports clicks through two callbacks, so the caller owns the state
 * and the resend and edit logic. A centred card shows the title, the description, the phone number
 * and a change-number button. The timer text and the try-again control sit below the card.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.MaterialTheme
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract
import com.melvonex.android.tv.features.login.directlogin.isEditNumberEnabled
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.TryAgainTimer
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.button.primaryButton
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.text.SeparatedPhoneNumberText
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.text.TimerDescriptionText
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.text.WaitForVerificationDescriptionText
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.text.WaitForVerificationTitleText
import com.melvonex.android.tv.features.login.directlogin.util.DevicePreviews

@DevicePreviews
@Composable
fun SendLoginAddressPreview() {
    ComposeTvTheme {
    }
}

@DevicePreviews
@Composable
fun SendLoginAddressPreview2() {
    ComposeTvTheme {
    }
}

/**
 * Recomposes whenever the caller passes a new state. The edit button, the timer text and the
 * resend control all change only through the fields of that state.
 */
@Composable
fun WaitForVerificationScreen(
    state: DirectLoginContract.State,
    onEditPhoneNumberClick: () -> Unit,
    onSmsResendClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is extended with fillMaxSize. Centring on both axes then places the
    // card and timer block in the middle of whatever space the caller gives.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The background is applied before padding, so the padded margin is also painted in the
        // theme colour with medium-shape corners. fillMaxWidth(0.5f) then takes half the width
        // left inside that padding.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background, MaterialTheme.shapes.medium)
                .padding(dimensionResource(R.dimen.spacing_normal))
                .fillMaxWidth(0.5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WaitForVerificationTitleText(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_small))
            )
            WaitForVerificationDescriptionText(
                stringResource(R.string.login_by_sms_description_2),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = dimensionResource(R.dimen.spacing_normal),
                        top = dimensionResource(R.dimen.spacing_small),
                        end = dimensionResource(R.dimen.spacing_normal),
                    ),
            )
            // Shows state.phoneNumber, so it changes only when the caller supplies a new number in
            // state.
            SeparatedPhoneNumberText(
                phoneNumber = state.phoneNumber,
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.spacing_large),
                ),
            )
            // The enabled flag comes from the isEditNumberEnabled extension on state. The click
            // handler is passed straight through, so the caller decides what editing the number
            // does.
            primaryButton(
                text = stringResource(R.string.change_phone_number),
                modifier = Modifier
                    .width(dimensionResource(R.dimen.size_small_button_width))
                    .padding(
                        top = dimensionResource(R.dimen.spacing_all_20dp),
                        bottom = dimensionResource(R.dimen.spacing_small),
                    ),
                onClick = onEditPhoneNumberClick,
                enabled = state.isEditNumberEnabled,
            )
        }
        // Only a Boolean from timerState.isFinished() is passed. The text can switch between its
        // two forms but never sees the remaining seconds.
        TimerDescriptionText(
            isTimerFinished = state.timerState.isFinished(),
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.spacing_all_20dp),
                bottom = dimensionResource(R.dimen.spacing_small),
            ),
        )

        // remainingSeconds is widened to Long because TryAgainTimer takes its time as a Long. The
        // isSmsLoading flag and the resend callback are passed through unchanged.
        TryAgainTimer(
            time = state.timerState.remainingSeconds.toLong(),
            isLoading = state.isSmsLoading,
            onTryAgainClicked = onSmsResendClicked,
        )
    }
}
