package com.talbevio.network.core.utils

import com.squareup.moshi.JsonQualifier

/**
 * Marks a ByteString property that keeps its JSON value unparsed; [RawJsonAdapter] is registered
 * for it in the shared Moshi.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class RawJson
