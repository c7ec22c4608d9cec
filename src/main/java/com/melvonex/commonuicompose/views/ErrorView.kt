/*
 * Renders a centered error screen with a fixed drawable, a bold message resolved from a
 * StringResource, and a rounded button. The button's label comes from a string resource id, and
 * its click goes straight to the caller's callback.
 */
package com.melvonex.commonuicompose.views

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melvonex.android.core.utils.StringResource
import com.melvonex.commonuicompose.R
import com.melvonex.commonuicompose.fontFamily

@Composable
fun ErrorView(
    messageResource: StringResource,
    @StringRes buttonTextResId: Int,
    onButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The resource id wins when present, then the raw text value, then an empty string. For
    // example, resourceId null and textValue "Offline" shows "Offline". With both null, the padded
    // Text is still laid out but shows nothing.
    val messageString = messageResource.resourceId?.let {
        stringResource(id = it)
    } ?: messageResource.textValue ?: ""
    // The caller's modifier comes first and fillMaxWidth is chained after it, so children center
    // across the full width. Vertical centering only matters if the caller gives the column more
    // height than its content.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // With a null contentDescription, accessibility services skip the image, so only the
        // message text conveys the error.
        Image(
            painter = painterResource(
                id = R.drawable.ic_error_no_internet,
            ),
            contentDescription = null,
            modifier = Modifier
                .size(150.dp),
        )
        Text(
            text = messageString,
            modifier = Modifier.padding(16.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
        )

        // Only the content color is overridden here, so the container keeps the Material 3 theme
        // default, unlike EmptyView, which sets both.
        Button(
            onClick = onButtonClicked,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(
                contentColor = Color.White,
            ),
        ) {
            // stringResource is composable, so the label is resolved inside the button's content
            // lambda, which runs during composition.
            val buttonText = stringResource(id = buttonTextResId)

            Text(
                text = buttonText,
                modifier = Modifier.padding(horizontal = 16.dp),
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily,
            )
        }
    }
}
