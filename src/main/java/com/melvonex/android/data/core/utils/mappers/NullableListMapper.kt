package com.melvonex.android.data.core.utils.mappers

/**
 * Maps a possibly null list of inputs to a list of outputs
 */
interface NullableListMapper<Input, Output> {
    /**
     * Must produce a list even for null input.
     */
    fun map(input: List<Input>?): List<Output>
}
