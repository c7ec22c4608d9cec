/*
 * Wraps a VideoDetailsFragment as a one-argument function that passes each RatingState to the
 * fragment's bindRatingState.
 */
package com.melvonex.android.tv.ui.fragments

import com.melvonex.android.tv.features.rate.RatingState
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to VideoDetailsFragment::bindRatingState.
private class RatingStateBinder(fragment: VideoDetailsFragment) :
    FunctionReferenceImpl(1, fragment, VideoDetailsFragment::class.java, "bindRatingState", "bindRatingState(Lcom/melvonex/android/tv/features/rate/RatingState;)V", 0),
    Function1<RatingState, Any?> {

    /**
     * The cast holds because the fragment is the receiver given to the base constructor, and the
     * Unit result fits the Any? return type.
     */
    override fun invoke(p0: RatingState) {
        (receiver as VideoDetailsFragment).bindRatingState(p0)
    }
}
