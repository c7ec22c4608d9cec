package com.melvonex.android.data.features.flags

/**
 * A feature the server can switch on or off for this app. Each flag has a [Types] entry that names
 * it in storage and look-ups.
 */
sealed class Flag {
    abstract val type: Types

    abstract fun isEnabled(): Boolean

    /**
     * Whether lists may offer the filter page; the server says so in each list's meta block.
     */
    data class Filter(
        @get:JvmName("getEnabled")
        val isEnabled: Boolean,
    ) : Flag() {
        override val type: Types
            get() = Types.FILTER

        override fun isEnabled(): Boolean = isEnabled
    }

    enum class Types {
        FILTER,
    }
}
