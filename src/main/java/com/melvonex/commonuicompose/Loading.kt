/*
 * Shows the caller's empty-state content when isEmpty is true, and otherwise wraps the main
 * content in a pull-to-refresh container whose spinner follows isLoading.
 */
package com.melvonex.commonuicompose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun LoadingContent(
    modifier: Modifier = Modifier,
    isEmpty: Boolean,
    emptyContent: @Composable () -> Unit,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // In the empty state the modifier is not applied and there is no refresh gesture, so the empty
    // view cannot be pulled to reload.
    if (isEmpty) {
        emptyContent()
    } else {
        SwipeRefresh(
            state = rememberSwipeRefreshState(isLoading),
            onRefresh = onRefresh,
            modifier = modifier,
            content = content
        )
    }
}
