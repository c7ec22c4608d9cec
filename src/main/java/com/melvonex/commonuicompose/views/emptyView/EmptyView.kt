/*
 * Draws a full-width column on a fixed background color, showing the icon, message and optional
 * button described by an EmptyViewParams. The message is resolved as in ErrorView: resource id
 * first, then text value, then an empty string. The button appears only when the params carry both
 * a label id and a click callback.
 */
package com.melvonex.commonuicompose.views.emptyView

import androidx.compose.foundation.background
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melvonex.commonuicompose.R
import com.melvonex.commonuicompose.fontFamily

@Composable
fun EmptyView(
    params: EmptyViewParams,
) {
    val messageString = params.messageResource.resourceId?.let {
        stringResource(id = it)
    } ?: params.messageResource.textValue ?: ""
    // No modifier parameter is taken, so callers cannot resize or restyle this layout. It always
    // fills the width and always paints R.color.dark_background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.dark_background),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The icon id comes from params and is drawn at 160 dp, slightly larger than ErrorView's
        // 150 dp image.
        Image(
            painter = painterResource(id = params.iconResId),
            contentDescription = null,
            modifier = Modifier
                .size(160.dp),
        )
        // The text color is set from a resource rather than from the theme, just as the background
        // is.
        Text(
            text = messageString,
            modifier = Modifier.padding(16.dp),
            color = colorResource(id = R.color.theme_dark_text_color_primary),
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
        )
        // A label without a callback, or a callback without a label, hides the button entirely.
        // Both nullable fields must be non-null for it to show.
        if (params.buttonTextResId != null && params.onButtonClicked != null) {
            Button(
                onClick = { params.onButtonClicked() },
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.color_primary_dark),
                    contentColor = Color.White,
                ),
            ) {
                // The null check above smart-casts buttonTextResId to Int here, which
                // stringResource requires.
                val buttonText = stringResource(id = params.buttonTextResId)
                Text(
                    text = buttonText,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = fontFamily,
                )
            }
        }
    }
}
