/*
 * Contract for loading the about content, suspending until it is available.
 */
package com.melvonex.android.domain.features.about.repo

import com.melvonex.android.domain.features.about.models.About

interface AboutRepository {
  /**
   * Get about.
   *
   * @return [About]
   */
  suspend fun getAbout(): About
}
