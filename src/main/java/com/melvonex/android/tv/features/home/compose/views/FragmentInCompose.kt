/*
 * Hosts one of two inflated view-binding layouts, grid or vitrine, inside Compose and overlays
 * loading, error and empty states on top of it. FragmentInCompose is the entry point. It reports
 * tagId upward through updateListId and picks the layout from forceGridLayout. It then draws a
 * spinner and at most one of a toast, an ErrorView with retry, or an EmptyView in the same Box.
 * All state comes in as parameters, and nothing here keeps state beyond the lifetime of its
 * effects.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.core.extensions.showToast
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.extensions.StringResourceWrapper
import com.melvonex.android.tv.databinding.FragmentEmbeddedGridLayoutBinding
import com.melvonex.android.tv.databinding.FragmentEmbeddedVitrineLayoutBinding
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.button.PrimaryButton
import com.melvonex.imageloading.compose.SabaAsyncImage
import timber.log.Timber

/**
 * Centered column filling the available height, with a 120dp empty-list image above the given
 * message.
 */
@Composable
private fun EmptyView(text: String, modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxHeight(),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ) {
        SabaAsyncImage(
            Modifier.size(120.dp),
            R.drawable.empty_movie,
            contentDescription = null,
        )
        Text(
            text,
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_normal)),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}


/**
 * Same layout as EmptyView but with a sad-cloud image, plus a try-again button that calls retry
 * directly on click.
 */
@Composable
private fun ErrorView(text: String, retry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxHeight(),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ) {
        SabaAsyncImage(
            Modifier.size(120.dp),
            R.drawable.lb_ic_sad_cloud,
            contentDescription = null,
        )
        Text(
            text,
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_normal)),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        PrimaryButton(
            text = stringResource(id = R.string.try_again),
            modifier = Modifier.width(width = dimensionResource(id = R.dimen.size_small_button_width)),
            onClick = retry
        )
    }
}

/**
 * Spinner in the primary color resource; size sets both width and height and is 48dp unless given.
 */
@Composable
fun FilimoCircularProgressIndicator(modifier: Modifier = Modifier, size: Dp = 48.dp) {
    CircularProgressIndicator(
        modifier = modifier.size(size),
        color = colorResource(id = R.color.color_Primary),
        strokeCap = StrokeCap.Round,
        strokeWidth = 4.dp,
    )
}

@Composable
fun FragmentInCompose(
    tagId: String?,
    forceGridLayout: Boolean,
    isLoadingVitrine: Boolean,
    loadError: StringResourceWrapper?,
    isEmpty: Boolean,
    updateListId: (String?) -> Unit,
    retry: () -> Unit,
    modifier: Modifier
) {
    Timber.v("FragmentInCompose(), isEmpty=[%s], isLoadingVitrine=[%s]", isEmpty, isLoadingVitrine)
    Timber.d("FragmentInCompose(), shouldShowGrid=[%s]", forceGridLayout)

    val context = LocalContext.current
    // Runs updateListId on first composition and again each time tagId changes, including changes
    // to or from null; recompositions with the same tagId do not run it again.
    LaunchedEffect(key1 = tagId) {
        updateListId(tagId)
    }

    // Children of the Box stack in declaration order, so the spinner and the error or empty views
    // declared after the layout are drawn over it.
    Box(
        modifier = modifier.fillMaxHeight()
    ) {

        // Toggling forceGridLayout removes one hosted layout from composition and inflates the
        // other one anew.
        if (forceGridLayout) {
            GridFragmentComposable()
        } else {
            VitrineFragmentComposable()
        }

        // The spinner shows only while loading with a non-null tagId; a null tagId hides it even
        // when isLoadingVitrine is true.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.Center),
            visible = isLoadingVitrine && tagId != null
        ) {
            FilimoCircularProgressIndicator()
        }
        // With content on screen the error is only toasted; with nothing to show it replaces the content
        if (loadError != null && !isEmpty) {
            // Keyed on Unit, so the toast fires once when this branch enters composition. A
            // different loadError arriving while the branch stays active shows no new toast, but
            // leaving the branch and coming back shows it again.
            LaunchedEffect(key1 = Unit) {
                context.showToast(loadError.stringResource.resolve(context))
            }
        } else if (loadError != null && isEmpty) {
            val text = loadError.stringResource.resolve(LocalContext.current)
            ErrorView(text = text, retry = retry)
        } else if (isEmpty) {
            // Reached only when there is no error and isEmpty is true.
            EmptyView(text = "${stringResource(id = R.string.there_is_no_movie_here)}")
        }
    }
}

@Composable
fun GridFragmentComposable() {
    Timber.i("GridFragmentComposable")
    // The update block is empty, so the layout is inflated once and later recompositions never
    // touch it.
    AndroidViewBinding(modifier = Modifier.fillMaxHeight(), factory = { inflater, parent, attachToParent ->
        FragmentEmbeddedGridLayoutBinding.inflate(inflater, parent, attachToParent)

    }) {
    }
}

@Composable
fun VitrineFragmentComposable() {
    // Focus changes on the hosted vitrine layout are only logged, and the inflated view is
    // likewise never updated after creation.
    AndroidViewBinding(
        modifier = Modifier
            .fillMaxHeight()
            .onFocusChanged {
                Timber.i("onComposeFocusChanged=%s", it)
            },
        factory = { inflater, parent, attachToParent ->
            FragmentEmbeddedVitrineLayoutBinding.inflate(inflater, parent, attachToParent)
        }) {
    }
}
