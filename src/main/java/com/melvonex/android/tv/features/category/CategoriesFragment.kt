/*
 * Sets up a four-column Leanback grid in onCreate. In onViewCreated it collects the view model's
 * state into the adapter and its one-off effects into the error screen. Clicks become navigation
 * through ClickActionHandler. Retry on the error screen sends OnRetryClicked back to the view
 * model.
 */
package com.melvonex.android.tv.features.category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.VerticalGridPresenter
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.android.domain.features.list.ClickActionHandler
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.extensions.collectInFragment
import com.melvonex.android.tv.features.loadstate.setErrorFragmentResultListener
import com.melvonex.android.tv.features.loadstate.setLoadingIndicator
import com.melvonex.android.tv.features.loadstate.showErrorFragment
import com.melvonex.listrowfactory.getLocalizedTitle
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * The categories as a grid of cards; a click opens the category's list. Loading shows a spinner,
 * a failed load the error screen with retry.
 */
@AndroidEntryPoint(VerticalGridSupportFragment::class)
class CategoriesFragment : Hilt_CategoriesFragment() {

    @Inject
    lateinit var typefaceHelper: TypefaceHelper

    /**
     * Dagger's Lazy creates the handler at the first click and returns that same instance on later
     * calls.
     */
    @Inject
    lateinit var clickActionHandler: Lazy<ClickActionHandler>

    private val viewModel: CategoriesViewModel by viewModels()

    private lateinit var categoriesAdapter: ArrayObjectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.category)
        gridPresenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM, false).apply {
            numberOfColumns = NUMBER_OF_COLUMNS
            shadowEnabled = false
        }
        // Must exist before onViewCreated, because the state collector calls setItems on it there.
        categoriesAdapter = ArrayObjectAdapter(CategoryCardPresenter(typefaceHelper))
        adapter = categoriesAdapter
        // A non-Category item is ignored, and the image view passed on is null unless the card's
        // view is an ImageCardView.
        onItemViewClickedListener = OnItemViewClickedListener { itemViewHolder, item, _, _ ->
            val category = item as? Category ?: return@OnItemViewClickedListener
            Timber.d("onCategoryClicked(), category=%s", category)
            clickActionHandler.get().createIntent(
                category.clickAction,
                (itemViewHolder?.view as? ImageCardView)?.mainImageView,
                category.title.getLocalizedTitle(),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted state sets the spinner and the grid items together.
        viewModel.state.collectInFragment(this) { state ->
            setLoadingIndicator(state.isLoading)
            // setItems compares the new list with the current items through CategoryDiffCallback
            // and notifies only the changed positions, instead of replacing the whole list.
            categoriesAdapter.setItems(state.categories, CategoryDiffCallback)
        }
        viewModel.effects.collectInFragment(this) { effect ->
            when (effect) {
                is CategoriesContract.Effect.ShowCategoriesLoadingFailed -> showLoadingFailed(effect)
            }
        }
    }

    private fun showLoadingFailed(effect: CategoriesContract.Effect.ShowCategoriesLoadingFailed) {
        // The listeners are set before the error screen appears, so its result is handled; back
        // finishes the whole activity instead of popping the error screen.
        setErrorFragmentResultListener(
            onRetryClicked = { viewModel.onEvent(CategoriesContract.Event.OnRetryClicked) },
            onBackPressedClicked = { activity?.finish() },
        )
        showErrorFragment(msg = effect.errorResource)
    }

    private companion object {
        const val NUMBER_OF_COLUMNS = 4
    }
}
