/*
 * Renders the hero slider area as a composable function object. On each invocation it reads the
 * loading, error, empty and selected-item values from the vitrine state and hands them to Content
 * along with the view model's updateListId and retry. The caller owns pageIndex and
 * heroSliderState. From them the slot builds left and right callbacks that step the shared index
 * with wrap-around, so Content can change slides without holding the index itself.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.melvonex.android.tv.features.main.MainContract
import com.melvonex.android.tv.features.vitrine.domain.compose.UiClickAction
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineContract
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineViewModel

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

private class HeroSliderSlot(
    private val state: VitrineContract.State,
    private val viewModel: VitrineViewModel,
    private val currentListId: String?,
    private val forceGridLayout: Boolean,
    private val pageIndex: MutableIntState,
    private val heroSliderState: MutableState<HeroSliderState>,
    private val onActionClick: (UiClickAction) -> Unit,
    private val mainEffect: Flow<MainContract.Effect>,
    private val onFocusStateChanged: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val isLoading = state.isLoading
        val loadError = state.loadError
        val isEmpty = state.isEmptyState
        val header = state.selectedItem
        val heroState = heroSliderState.currentHeroSliderState()

        // Past the last slide, wraps around to the first one
        val moveToRightSlider = remember(pageIndex, heroSliderState) {
            {
                Timber.d("moveToRightSlider(), pageIndex=%s", pageIndex.currentPageIndex())
                if (pageIndex.currentPageIndex() + 1 > heroSliderState.currentHeroSliderState().lastIndex) {
                    pageIndex.updatePageIndex(0)
                } else {
                    pageIndex.updatePageIndex(pageIndex.currentPageIndex() + 1)
                }
            }
        }

        // Before the first slide, wraps around to the last one
        val moveToLeftSlider = remember(pageIndex, heroSliderState) {
            {
                Timber.d("moveToLeftSlider(), pageIndex=%s", pageIndex.currentPageIndex())
                if (pageIndex.currentPageIndex() - 1 < 0) {
                    pageIndex.updatePageIndex(heroSliderState.currentHeroSliderState().lastIndex)
                } else {
                    pageIndex.updatePageIndex(pageIndex.currentPageIndex() - 1)
                }
            }
        }

        // Method references send list changes and retries straight to viewModel, and mainEffect
        // goes through unchanged as e.
        Content(
            currentListId = currentListId,
            isLoadingVitrine = isLoading,
            loadError = loadError,
            isEmpty = isEmpty,
            selectedItem = header,
            updateListId = viewModel::updateListId,
            retry = viewModel::retry,
            forceGridLayout = forceGridLayout,
            moveToRightSlider = moveToRightSlider,
            moveToLeftSlider = moveToLeftSlider,
            onActionClick = onActionClick,
            e = mainEffect,
            heroSliderState = heroState,
            onFocusStateChanged = onFocusStateChanged,
        )
    }
}
