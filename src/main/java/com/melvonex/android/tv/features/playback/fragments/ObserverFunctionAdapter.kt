package com.melvonex.android.tv.features.playback.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as an [Observer]; two adapters are equal when their wrapped functions are. */
@PublishedApi
internal class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * A second adapter wrapping the same function matches the first, so removing an observer can
     * find the one added earlier.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Kept consistent with equals, which compares only functionDelegate.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
