package com.melvonex.android.tv.core.utils

/**
 * A sealed class for handling the state of a loading view.
 */
sealed class LoadingViewState {
    /**
     * ## Loading
     * A data class that represents the loading state of a view.
     *
     * ### Parameters:
     * - `isLoading` (boolean): A boolean value that indicates whether the view is loading or not.
     * @param isLoading (boolean): A boolean value that indicates whether the view is loading or not.
     */
    data class Loading(val isLoading: Boolean) : LoadingViewState()

    /**
     * ## Failed
     * A data class that represents the failed state of a view.
     *
     * ### Parameters:
     * - `exception` (Exception): An exception object that represents the error that occurred when loading the view.
     */
    data class Failed(val exception: Exception) : LoadingViewState()
}
