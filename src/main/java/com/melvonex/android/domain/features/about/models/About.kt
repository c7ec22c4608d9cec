/*
 * Holds the about text, and EMPTY stands for no text at all.
 */
package com.melvonex.android.domain.features.about.models

data class About(val about: String) {

  companion object {
    val EMPTY = About(about = "")
  }
}
