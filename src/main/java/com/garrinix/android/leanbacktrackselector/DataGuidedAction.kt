package com.garrinix.android.leanbacktrackselector

import android.content.Context
import androidx.leanback.widget.GuidedAction

/**
 * A class that inherits from GuidedAction and exposes a "data" property to be used
 * to identify data related to the action
 */
open class DataGuidedAction<T> : GuidedAction() {

    /**
     * A property that can be used to identify data related to the action
     */
    var data: T? = null
        /**
         * Only the builder's applyTo assigns data, so it is fixed once built. It stays null if
         * setDataValue was never called.
         */
        private set

    /**
     * Builders for producing DataGuidedAction objects
     */
    companion object Factory {
        /**
         * The self type B lets the inherited setters and setDataValue return the concrete builder
         * for chaining.
         */
        open class BuilderBase<B : BuilderBase<B, T>, T>(context: Context) :
            GuidedAction.BuilderBase<B>(context) {
            private var mData: T? = null

            fun setDataValue(data: T): B {
                mData = data

                // The cast holds because each subclass passes itself as B, as Builder does.
                @Suppress("UNCHECKED_CAST")
                return this as B
            }

            /** Same as setDataValue, named like the other builder setters. */
            fun data(data: T): B = setDataValue(data)

            fun applyTo(action: DataGuidedAction<T>) {
                // The common GuidedAction fields are copied first, then the data value.
                super.applyValues(action)
                action.data = mData
            }
        }

        class Builder<T>(context: Context) : BuilderBase<Builder<T>, T>(context) {

            fun build(): DataGuidedAction<T> {
                val guidedAction = DataGuidedAction<T>()
                applyTo(guidedAction)
                return guidedAction
            }
        }
    }
}
