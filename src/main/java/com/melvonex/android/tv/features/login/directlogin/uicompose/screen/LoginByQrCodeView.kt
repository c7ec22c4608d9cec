/*
 * Lays out the scan-to-log-in method as one vertical column with a numbered title, a description,
 * a QR code box, a divider and a verify-code description. The shared state object goes both to the
 * QR box and to the code row. The retry callback is only passed on to the QR box. The last slot
 * holds the verify codes, a loading indicator or nothing, depending on the state.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.melvonex.android.domain.features.directLogin.model.VerifyCode
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.HorizontalDotedLoading
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.LoginByVerifyCodeDescription
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.QrCodeBox
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.VerifyCodesRow
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.divider.HorizontalDivider
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.text.LoginMethodDescriptionText
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.text.LoginMethodTitleText
import com.melvonex.android.tv.features.login.directlogin.util.DevicePreviews

/**
 * Only verifyCode and isLoading are read here. Everything else in state is used by the child
 * components.
 */
@Composable
fun LoginByQrCodeView(
    state: DirectLoginContract.State,
    modifier: Modifier = Modifier,
    onTryAgainClick: () -> Unit,
) {
    // Only this column gets the caller's modifier. Each child starts from a fresh Modifier, so a
    // caller's size or padding never reaches the children.
    Column(
        modifier = modifier.fillMaxHeight(),
    ) {
        LoginMethodTitleText(
            title = stringResource(id = R.string.login_by_scan),
            methodNumberText = stringResource(id = R.string.method_number_1),
        )
        LoginMethodDescriptionText(
            text = stringResource(id = R.string.login_by_scan_description),
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_normal)),
        )
        // The 37% width is taken before the top padding, so the padding adds space above the box
        // without narrowing it. For example, in a 1000px column the box is 370px wide.
        QrCodeBox(
            state = state,
            modifier = Modifier
                .fillMaxWidth(0.37f)
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(id = R.dimen.spacing_all_40dp)),
            onTryAgainClick = onTryAgainClick
        )
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(id = R.dimen.spacing_normal))
        )
        LoginByVerifyCodeDescription()

        // A code takes priority over loading. If a code exists while isLoading is true, only the
        // row is shown. If there is no code and nothing is loading, nothing is drawn below the
        // description.
        if (state.verifyCode != VerifyCode.empty) {

            VerifyCodesRow(
                state = state,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        } else if (state.isLoading) {
            // The indicator spans the full width below a 20dp-resource gap.
            HorizontalDotedLoading(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        top = dimensionResource(id = R.dimen.spacing_all_20dp)
                    )
                    .fillMaxWidth(),
            )
        }

    }
}

@DevicePreviews
@Composable
fun LoginByScanScreenErrorPreview() {
    ComposeTvTheme {

    }
}

@DevicePreviews
@Composable
fun LoginByScanScreenLoadingPreview() {
    ComposeTvTheme {

    }
}

@DevicePreviews
@Composable
fun LoginByScanScreenSuccessPreview() {
    ComposeTvTheme {

    }
}
