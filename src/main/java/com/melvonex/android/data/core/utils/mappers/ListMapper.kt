package com.melvonex.android.data.core.utils.mappers

/**
 * Maps a list of inputs to a list of outputs
 */
interface ListMapper<Input, Output> {
    fun map(input: List<Input>): List<Output>
}
