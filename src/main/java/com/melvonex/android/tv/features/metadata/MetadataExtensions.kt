/*
 * Returns the first number of the first "N-M" pair in ageRange, or null if nothing matches or it
 * is "0".
 */
package com.melvonex.android.tv.features.metadata

fun extractMinAge(ageRange: String?): String? {
    if (ageRange == null) return null
    val matchResult = Regex("(\\d+)-(\\d+)").find(ageRange)
    val (min, _) = matchResult?.destructured ?: return null
    return min.takeIf {
        it != "all" && it != "0"
    }
}
