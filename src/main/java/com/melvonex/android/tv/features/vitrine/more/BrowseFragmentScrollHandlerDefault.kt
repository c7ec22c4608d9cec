/*
 * Keeps the scroll target in a SavedStateHandle. activate sets the active flag.
 * onScrollPositionChanged records the main index, the inner index and the selected item id.
 * consumeScroll clears the flag and nulls all three values.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import timber.log.Timber

class BrowseFragmentScrollHandlerDefault
@Inject
constructor(
    private val savedStateHandle: SavedStateHandle,
) : BrowseFragmentScrollHandler {
    // A flag that is absent or null reads as inactive.
    override fun isScrollActive(): Boolean =
        (savedStateHandle.get<Boolean>("key_is_scroll_active") == true)
            .also { Timber.tag("scroll").d("isActivated()=%s", it) }

    override fun activate() {
        Timber.tag("scroll").d("activate()")
        savedStateHandle["key_is_scroll_active"] = true
    }

    override fun getInnerIndex(): Int? = savedStateHandle["arg_inner_index"]

    override fun getMainIndex(): Int? = savedStateHandle["arg_main_index"]

    override fun consumeScroll() {
        Timber.tag("scroll").d("onScrollConsumed()")
        savedStateHandle["key_is_scroll_active"] = false
        // This stores null for all three values, with the menu flag left at its default false, so
        // both index getters return null afterwards.
        onScrollPositionChanged(
            mainIndex = null,
            innerIndex = null,
            itemId = null,
        )
    }

    override fun onScrollPositionChanged(
        mainIndex: Int?,
        innerIndex: Int?,
        itemId: String?,
        isMenuOpen: Boolean,
    ) {
        Timber.tag("scroll")
            .d(
                "onScrollPositionChanged(), mainIndex=[%s], innerIndex=[%s], itemId=[%s], isMenuOpen=[%s]",
                mainIndex,
                innerIndex,
                itemId,
                isMenuOpen,
            )
        // Negative indexes are stored as null; the inner index is dropped while the menu is open
        savedStateHandle["arg_main_index"] = mainIndex.takeIf { index -> index != null && index >= 0 }
        // For example, inner index 3 with the menu open is stored as null, and -1 is stored as
        // null whether or not the menu is open.
        savedStateHandle["arg_inner_index"] =
            innerIndex.takeIf { index -> index != null && index >= 0 }.takeUnless { isMenuOpen }
        // The item id is stored as given, null included, and nothing in this handler reads it
        // back.
        savedStateHandle["key_selected_item_id"] = itemId
    }
}
