// Stand-in for androidx.tv:tv-foundation (not served by the registry): TvLazyColumn, its state,
// scope and itemsIndexed, built on the served foundation LazyColumn (which already scrolls the
// focused item into view).
package androidx.tv.foundation.lazy.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Scroll state of a [TvLazyColumn]. */
@Stable
class TvLazyListState internal constructor(internal val lazyListState: LazyListState) {
    /** Index of the first visible item. */
    val firstVisibleItemIndex: Int get() = lazyListState.firstVisibleItemIndex

    /** Whether the list is being scrolled. */
    val isScrollInProgress: Boolean get() = lazyListState.isScrollInProgress

    /** Scrolls, animated, so that item [index] comes first (offset by [scrollOffset] px). */
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) =
        lazyListState.animateScrollToItem(index, scrollOffset)

    /** Jumps so that item [index] comes first (offset by [scrollOffset] px). */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) =
        lazyListState.scrollToItem(index, scrollOffset)
}

/** A [TvLazyListState] remembered across recomposition and recreation. */
@Composable
fun rememberTvLazyListState(
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0,
): TvLazyListState {
    val listState = rememberLazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset)
    return remember(listState) { TvLazyListState(listState) }
}

/** Receiver of an item's content. */
@Stable
interface TvLazyListItemScope {
    /** Fills the list's viewport width ([fraction] of it). */
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier

    /** Fills the list's viewport height ([fraction] of it). */
    fun Modifier.fillParentMaxHeight(fraction: Float = 1f): Modifier
}

private class TvLazyListItemScopeImpl(private val scope: LazyItemScope) : TvLazyListItemScope {
    override fun Modifier.fillParentMaxWidth(fraction: Float): Modifier =
        with(scope) { this@fillParentMaxWidth.fillParentMaxWidth(fraction) }

    override fun Modifier.fillParentMaxHeight(fraction: Float): Modifier =
        with(scope) { this@fillParentMaxHeight.fillParentMaxHeight(fraction) }
}

/** Receiver of a [TvLazyColumn]'s content: declares its items. */
interface TvLazyListScope {
    /** Adds one item. */
    fun item(
        key: Any? = null,
        contentType: Any? = null,
        content: @Composable TvLazyListItemScope.() -> Unit,
    )

    /** Adds [count] items. */
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable TvLazyListItemScope.(index: Int) -> Unit,
    )
}

private class TvLazyListScopeImpl(private val scope: LazyListScope) : TvLazyListScope {
    override fun item(key: Any?, contentType: Any?, content: @Composable TvLazyListItemScope.() -> Unit) {
        scope.item(key = key, contentType = contentType) {
            val itemScope = remember(this) { TvLazyListItemScopeImpl(this) }
            itemScope.content()
        }
    }

    override fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        contentType: (index: Int) -> Any?,
        itemContent: @Composable TvLazyListItemScope.(index: Int) -> Unit,
    ) {
        scope.items(count = count, key = key, contentType = contentType) { index ->
            val itemScope = remember(this) { TvLazyListItemScopeImpl(this) }
            itemScope.itemContent(index)
        }
    }
}

/** Adds one item per element of [items], with its index. */
inline fun <T> TvLazyListScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: @Composable TvLazyListItemScope.(index: Int, item: T) -> Unit,
) = items(
    count = items.size,
    key = if (key != null) { index: Int -> key(index, items[index]) } else null,
    contentType = { index -> contentType(index, items[index]) },
) { index ->
    itemContent(index, items[index])
}

/** A vertical list that composes only its visible items. */
@Composable
fun TvLazyColumn(
    modifier: Modifier = Modifier,
    state: TvLazyListState = rememberTvLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical =
        if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    userScrollEnabled: Boolean = true,
    content: TvLazyListScope.() -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = state.lazyListState,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        userScrollEnabled = userScrollEnabled,
    ) {
        TvLazyListScopeImpl(this).content()
    }
}
