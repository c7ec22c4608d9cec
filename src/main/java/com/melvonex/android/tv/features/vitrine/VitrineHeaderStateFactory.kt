/*
 * Builds a VitrineHeaderState from any item, null included.
 */
package com.melvonex.android.tv.features.vitrine

import com.melvonex.android.tv.features.vitrine.view.uicompose.data.VitrineHeaderState

interface VitrineHeaderStateFactory {
  fun createHeaderState(item: Any?): VitrineHeaderState
}
