package com.melvonex.android.data.core.utils.mappers

/**
 * Maps two inputs to an output
 */
interface Mapper2<Input, Input1, Output> {
    fun map(input: Input, input1: Input1): Output
}
