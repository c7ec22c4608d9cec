package com.melvonex.android.tv.features.vitrine.view.uicompose.components.chip

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One genre/tag of a title in the header's chip row.
 */
@Composable
fun MovieTagChip(
    tag: String,
    modifier: Modifier = Modifier,
) {
    TagChip(label = tag, modifier = modifier, shape = RoundedCornerShape(8.dp))
}
