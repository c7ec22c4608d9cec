/*
 * Loads a vitrine from a URL, declaring IO and interruption exceptions for Java callers.
 */
package com.melvonex.android.domain.features.vitrine

import com.melvonex.android.domain.features.list.models.Vitrine
import java.io.IOException

interface VitrineRepository {
    @Throws(IOException::class, InterruptedException::class)
    suspend fun fetchVitrine(url: String): Vitrine
}
