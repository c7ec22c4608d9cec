/*
 * A single-line phone input for the SMS login that never passes its caller a non-digit or an
 * overlong number. The caller owns the text: the field shows phoneNumber and reports accepted
 * edits through onPhoneNumberChange, so a keystroke appears only after the caller stores the new
 * value. The keyboard is the phone type with a send action, and the colours come from the theme.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R

/** A phone number has this many digits. */
private const val PHONE_NUMBER_LENGTH = 11

/**
 * The phone number input of the SMS login. Only digits are taken, at most [PHONE_NUMBER_LENGTH]
 * of them; the keyboard's send action calls [onSubmitListener]. Locked while [isLoading].
 */
@Composable
fun PhoneNumberTextField(
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    onSubmitListener: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    // Digits are always written left to right, also in a right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The field is controlled: its value always comes from phoneNumber, so rejected input
        // leaves the shown text as it was on the next composition.
        OutlinedTextField(
            value = phoneNumber,
            onValueChange = { value ->
                val digits = value.filter(Char::isDigit)
                if (digits.length <= PHONE_NUMBER_LENGTH) {
                    // Non-digits are stripped before the length check. Pasting "12-34 5678 901"
                    // gives 11 digits and is accepted. An edit that would give 12 or more digits
                    // is dropped whole, not cut to 11.
                    onPhoneNumberChange(digits)
                }
            },
            modifier = modifier,
            enabled = !isLoading,
            singleLine = true,
            textStyle = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Center),
            placeholder = {
                Text(
                    text = stringResource(R.string.phone_number_hint),
                    style = MaterialTheme.typography.titleMedium,
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Send,
            ),
            keyboardActions = KeyboardActions(onSend = { onSubmitListener() }),
            shape = MaterialTheme.shapes.small,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onSurface,
                unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = MaterialTheme.colorScheme.border,
                focusedPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant,
                unfocusedPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant,
                cursorColor = MaterialTheme.colorScheme.primary,
            ),
        )
    }
}
