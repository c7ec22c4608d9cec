package com.melvonex.android.tv.features.login.directlogin.uicompose.components.button

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.tv.material3.MaterialTheme
import com.melvonex.android.tv.R

// Progress indicator shown inside an AnimatedVisibility of the primary button
internal val primaryButtonProgressIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
	CircularProgressIndicator(
		modifier = Modifier.size(dimensionResource(R.dimen.spacing_all_20dp)),
		color = MaterialTheme.colorScheme.primary,
		strokeWidth = dimensionResource(R.dimen.size_circular_progress_stroke),
	)
}
