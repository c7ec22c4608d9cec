package com.talbevio.network.core.utils

/**
 * The backend the app talks to: the production server, or a custom URL that a debug-eligible
 * user entered in the developer options.
 */
sealed class EndpointType {

    data object Production : EndpointType()

    data class Custom(val url: String) : EndpointType()

    /**
     * What gets stored: the ordinal of one of these, next to the custom URL itself.
     */
    enum class Type {
        Production,
        Custom,
    }
}
