/*
 * Draws one clickable row of a TV drawer menu as a Surface wrapping a Row, and builds the row's
 * children from whether the row has focus. That focus state comes from the interaction source
 * shared with the Surface. When the row is selected, a launched effect pulls focus onto it, then
 * tells the caller through the callback so the caller can flip the flag and stop further requests.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import com.melvonex.android.tv.R

@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun MenuNavigationRow(
    onClick: () -> Unit,
    drawerValue: DrawerValue,
    modifier: Modifier = Modifier,
    isFocusOnSelectedItem: Boolean,
    onSetFocusOnSelectedItem: () -> Unit,
    content: (Boolean) -> @Composable RowScope.() -> Unit,
    isSelected: Boolean = false,
    height: Dp = 35.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Remembered so the requester attached by the focusRequester modifier and the one used in the
    // effect stay the same object across recompositions.
    val itemFocusRequester = remember {
        FocusRequester()
    }
    // Reads the same interactionSource handed to the Surface, so this tracks the Surface's own
    // focus; a caller passing its own source can observe it too.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Moves focus to the selected item if it does not have it yet, then reports that it was done.
    LaunchedEffect(key1 = isFocusOnSelectedItem, key2 = drawerValue, block = {
        if (isSelected) {
            // The effect reruns whenever the flag or drawerValue changes; once the caller sets the
            // flag to true, later reruns, such as the drawer opening, skip the request and leave
            // the user's focus alone.
            if (!isFocusOnSelectedItem) {
                itemFocusRequester.requestFocus()
                onSetFocusOnSelectedItem()
            }
        }
    })
    // The container is transparent unless focused, and focusedScale 1f turns off the focus zoom,
    // so focus shows only as the primary color.
    Surface(
        onClick = { onClick() },
        modifier = modifier
            .padding(all = dimensionResource(R.dimen.spacing_small))
            .height(height)
            .focusRequester(itemFocusRequester),
        interactionSource = interactionSource,
        shape = ClickableSurfaceDefaults.shape(shape = MaterialTheme.shapes.large),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = MaterialTheme.colorScheme.primary,
            pressedContainerColor = Color.Transparent
        ), scale = ClickableSurfaceDefaults.scale(
            focusedScale = 1f
        )
    ) {
        // content receives isFocused, so children can restyle themselves, and they are rebuilt
        // each time focus changes.
        Row(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_normal)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = verticalAlignment,
            content = content(isFocused)
        )
    }
}
