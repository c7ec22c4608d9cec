/*
 * Holds the nullable more string from a response's links object.
 */
package com.talbevio.network.features.comments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(val more: String?)
