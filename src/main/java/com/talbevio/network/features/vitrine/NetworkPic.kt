/*
 * Holds three optional image URLs read from "movie_img_b", "movie_img_m" and "movie_img_s".
 * getEmpty returns one shared instance whose URLs are all empty strings.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkPic(
  @Json(name = "movie_img_b")
  public val bigUrl: String?,
  @Json(name = "movie_img_m")
  public val mediumUrl: String?,
  @Json(name = "movie_img_s")
  public val smallUrl: String?
) {
  public companion object {
    /**
     * Every getEmpty call returns this same instance.
     */
    private val EMPTY: NetworkPic = NetworkPic("", "", "")

    public fun getEmpty(): NetworkPic = EMPTY
  }
}
