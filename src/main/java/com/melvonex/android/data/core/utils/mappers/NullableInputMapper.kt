package com.melvonex.android.data.core.utils.mappers

/**
 * Maps a possibly null input to an output
 */
interface NullableInputMapper<Input, Output> {
    /**
     * Must produce an Output even for null input.
     */
    fun map(input: Input?): Output
}
