/*
 * Shows the SMS login step: a title, a description, a phone number field and a button that asks
 * for a login link. The screen holds no state of its own; the caller supplies the number and the
 * loading flag, and gets edits back through onPhoneNumberChanged. Submitting from the field and
 * pressing the button both run one lambda, which first clears focus and then passes the current
 * number to onSendSmsClicked.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.PhoneNumberTextField
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.button.BorderButton
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.text.LoginMethodDescriptionText
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.text.LoginMethodTitleText
import com.melvonex.android.tv.features.login.directlogin.util.DevicePreviews

/**
 * isLoadingSendSms drives both the field's loading state and the button's progress indicator, so
 * one flag keeps them in step.
 */
@Composable
fun LoginBySmsScreen(
    phoneNumber: String,
    onPhoneNumberChanged: (String) -> Unit,
    onSendSmsClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    isLoadingSendSms: Boolean = false
) {
    val focusManager = LocalFocusManager.current
    val closeKeyboard = { focusManager.clearFocus() }
    // phoneNumber is a key, so the remembered lambda is rebuilt when the number changes and sends
    // the latest text rather than the value from the first composition.
    val submitPhoneNumber = remember(closeKeyboard, onSendSmsClicked, phoneNumber) {
        {
            closeKeyboard()
            onSendSmsClicked.invoke(phoneNumber)
        }
    }
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LoginMethodTitleText(
            title = stringResource(R.string.login_by_sms),
            methodNumberText = stringResource(R.string.method_number_2)
        )
        LoginMethodDescriptionText(
            text = stringResource(R.string.login_by_sms_description),
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.spacing_normal)
            )
        )
        // The field and the button below share a centred 0.78 width, so they line up as one column
        // under the left-aligned texts.
        PhoneNumberTextField(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(.78f)
                .padding(top = dimensionResource(R.dimen.spacing_all_50dp)),
            phoneNumber = phoneNumber,
            isLoading = isLoadingSendSms,
            onPhoneNumberChange = onPhoneNumberChanged,
            onSubmitListener = submitPhoneNumber
        )
        BorderButton(
            text = stringResource(R.string.send_login_link),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(.78f)
                .padding(top = dimensionResource(R.dimen.spacing_large)),
            showProgressIndicator = isLoadingSendSms,
            onClick = submitPhoneNumber
        )
    }
}

@DevicePreviews
@Composable
fun LoginBySmsScreenPreview() {
    ComposeTvTheme {
        // Renders with an empty number, no-op callbacks and the default of no loading.
        LoginBySmsScreen("", {}, {})
    }
}
