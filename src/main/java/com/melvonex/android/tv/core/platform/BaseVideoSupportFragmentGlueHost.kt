/*
 * A leanback glue host for BasePlaybackFragment that also serves as a SurfaceHolderGlueHost,
 * routing a glue's surface callback to the fragment's attachSurfaceCallback.
 */
package com.melvonex.android.tv.core.platform

import android.view.SurfaceHolder
import androidx.leanback.app.PlaybackSupportFragmentGlueHost
import androidx.leanback.media.SurfaceHolderGlueHost

class BaseVideoSupportFragmentGlueHost(
    private val mFragment: BasePlaybackFragment,
) : PlaybackSupportFragmentGlueHost(mFragment),
    SurfaceHolderGlueHost {

    override fun setSurfaceHolderCallback(callback: SurfaceHolder.Callback?) {
        mFragment.attachSurfaceCallback(callback)
    }
}
