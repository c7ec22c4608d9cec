package com.melvonex.android.domain.features.flags

/**
 * Switches that only debug-eligible users can flip from the developer options. All are off until
 * set; the saved value is keyed by the constant's name.
 */
enum class DebugFlag {
    /**
     * Shows the hero header slider even where the server's feature setting hides it.
     */
    HEADER_SLIDER,

    /**
     * Placeholder for the next flag.
     */
    NEXT_DEBUG_FLAG_THAT_LATER_SOMEONE_WILL_ADD,

    /**
     * Stops all image loading.
     */
    DISABLE_IMAGE_LOADING,
}
