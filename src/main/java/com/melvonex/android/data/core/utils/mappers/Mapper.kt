package com.melvonex.android.data.core.utils.mappers

/**
 * Maps an input to an output
 */
interface Mapper<Input, Output> {
    fun map(input: Input): Output
}
