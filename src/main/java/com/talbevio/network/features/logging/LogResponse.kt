/*
 * Data holder for a logging reply carrying one nullable result string.
 */
package com.talbevio.network.features.logging

data class LogResponse(
    val result: String?
)
