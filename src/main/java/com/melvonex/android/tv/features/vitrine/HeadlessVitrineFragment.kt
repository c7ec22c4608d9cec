package com.melvonex.android.tv.features.vitrine

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_HeadlessVitrineFragment base this class extends.
 */
@AndroidEntryPoint
class HeadlessVitrineFragment : Hilt_HeadlessVitrineFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        V5(true)
    }
}
