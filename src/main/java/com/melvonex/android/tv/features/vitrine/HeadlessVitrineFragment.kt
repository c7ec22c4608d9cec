/*
 * Hilt-injected fragment with no UI whose instance is retained across configuration changes.
 */
package com.melvonex.android.tv.features.vitrine

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HeadlessVitrineFragment : Hilt_HeadlessVitrineFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps its fields when the activity is recreated.
        @Suppress("DEPRECATION")
        retainInstance = true
    }
}
